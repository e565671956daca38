/*
 * Builds the settings screen. It reads the saved theme and language from SaveSettings before
 * inflating the layout, binds views and click handlers, then wires up the dark-mode switch, the
 * language dialog, favorites clearing and outbound links. Each preference change is written to
 * SaveSettings and then followed by restartApp. restartApp relaunches the host activity, so the
 * next onCreateView reads the new theme or locale. initUI creates the favorites data source and
 * the shared progress dialog, and it must run before any click handler that uses them.
 */
package com.calsato.hattrick.ui.settings;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calsato.hattrick.R;
import com.calsato.hattrick.common.Common;
import com.calsato.hattrick.common.SaveSettings;
import com.calsato.hattrick.favoriteDB.DatabaseSource;
import com.calsato.hattrick.favoriteDB.FavoriteDataSource;
import com.calsato.hattrick.favoriteDB.LocalFavoriteDataSource;

/**
 * View references come from the binding class. The lasting settings are read from and written to
 * SaveSettings; the fragment keeps only its own references.
 */
public class SettingsFragment extends Fragment {
    private static final String TAG = SettingsFragment.class.getSimpleName();
    private String selectLanguage;
    @BindView(R.id.switch_dark_mode)
    Switch mSwitchDarkMode;
    /**
     * Created again in every onCreateView, and read by every handler, so the handlers rely on
     * onCreateView having run first.
     */
    SaveSettings mSaveSettings;
    @BindView(R.id.txt_app_version)
    TextView mTxtAppVersion;
    @BindView(R.id.txt_language)
    TextView mTxtLanguage;
    /**
     * One blocking dialog shared by the language and favorites flows. initUI makes it
     * non-cancelable, so it closes only where the code calls dismiss.
     */
    ProgressDialog progress;
    /**
     * Built in initUI from the database singleton's DAO. It stays null until onCreateView reaches
     * initUI.
     */
    private FavoriteDataSource favoriteDataSource;

    /**
     * Each annotated handler only delegates to a private method. The binding class attaches these
     * handlers to the views with the matching ids.
     */
    @OnClick(R.id.card_language)
    void cahngeLanguage() {
        showDialogchangeLanguage();
    }

    @OnClick(R.id.card_rate_app)
    void onRateAppClick() {
        rateApps();
    }

    @OnClick(R.id.card_more_app)
    void onMoreAppClick() {
        moreApps();

    }

    @OnClick(R.id.card_share_app)
    void onShareAppClick() {
        shareApp();
    }


    @OnClick(R.id.constraint_about)
    void onAboutAppClick() {
        showDialogAboutApp();
    }

    @OnClick(R.id.constraint_instagram)
    void onInstagramClick() {
        goToInstagramPage();
    }

    @OnClick(R.id.constraint_facebook)
    void onFacebookClick() {
        goToFacebookPage();
    }

    @OnClick(R.id.constraint_favorite)
    void onFavoriteClick() {
        clearFavorite();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Theme and locale are applied before inflation because they only affect views inflated
        // afterwards. Inflating first would show the previous theme and strings.
        mSaveSettings = new SaveSettings(getActivity());

        if (mSaveSettings.getNightModeState()) {
            getActivity().setTheme(R.style.DarkTheme);
        } else {
            getActivity().setTheme(R.style.AppTheme);
        }

        // Any stored value other than the English label selects Arabic. For example, an unknown or
        // changed label maps to "ar".
        if (mSaveSettings.getLanguageState().equals(getString(R.string.english)))
            Common.setLanguage(getActivity(), "en");
        else
            Common.setLanguage(getActivity(), "ar");
        View rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        // Fills the @BindView fields and attaches the click listeners. The fields are null until
        // this call, so every use of them comes after it.
        ButterKnife.bind(this, rootView);

        if (mSaveSettings.getLanguageState().equals(getString(R.string.english)))
            mTxtLanguage.setText(mSaveSettings.getLanguageState());
        else
            mTxtLanguage.setText(mSaveSettings.getLanguageState());

        // The switch is checked before its listener is attached below. Restoring the saved state
        // therefore does not fire the listener and restart the app in a loop.
        if (mSaveSettings.getNightModeState()) {
            mSwitchDarkMode.setChecked(true);
        }

        getAppVersion(mTxtAppVersion);

        // Both branches store the new state and restart. The theme is only applied at the top of
        // onCreateView, so the restart is what makes the change visible.
        mSwitchDarkMode.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                mSaveSettings.setNightModeState(true);
                restartApp();
            } else {
                mSaveSettings.setNightModeState(false);
                restartApp();
            }
        });
        // Until this runs, favoriteDataSource and progress are null, and the favorites and
        // language handlers would fail.
        initUI();


        return rootView;
    }

    /**
     * Makes no view lookups. It only creates the data source and configures the shared progress
     * dialog's message and cancelability.
     */
    private void initUI() {
        favoriteDataSource = new LocalFavoriteDataSource(DatabaseSource.getInstance(getActivity()).favoriteDAO());
        progress = new ProgressDialog(getActivity());
        progress.setMessage(getString(R.string.please_wait));
        progress.setCancelable(false);
    }

    /**
     * Shows the about layout in a centred dialog. The window background is transparent so the
     * layout's own shape shows. The website entry reuses goToFacebookPage.
     */
    private void showDialogAboutApp() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_about_app, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        // getWindow is called after create() and before show(), when the dialog's window already
        // exists.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);

        view.findViewById(R.id.constraint_website).
                setOnClickListener((v -> {
                    goToFacebookPage();
                }));
        view.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Choosing a radio button opens a second confirmation dialog. On confirm, the progress dialog
     * shows for 1000 ms. Then the locale and the stored language are updated, both dialogs are
     * closed, and the activity restarts. Cancel closes only the confirmation dialog.
     */
    private void showDialogchangeLanguage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_language, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        RadioGroup radioGroup = view.findViewById(R.id.radio_language);
        // i is the id of the newly checked radio button. Any id other than the two cases does
        // nothing.
        radioGroup.setOnCheckedChangeListener((radioGroup1, i) -> {
            switch (i) {
                case R.id.radio_arabic:
                    AlertDialog.Builder mBuilder = new AlertDialog.Builder(getContext())
                            .setTitle(getString(R.string.confirm))
                            .setMessage(getString(R.string.message_confirm))
                            .setNegativeButton(R.string.cancel, (dialogInterface, i1) -> {
                                dialogInterface.dismiss();
                            })
                            .setPositiveButton(R.string.change, (dialogInterface, i1) -> {
                                progress.show();
                                // A Handler created without a Looper binds to the calling thread,
                                // here the main thread of the click callback. The runnable
                                // therefore runs 1000 ms later on the UI thread, and does nothing
                                // once this fragment has been detached meanwhile.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!isAdded()) return;
                                        Common.setLanguage(getActivity(), "ar");
                                        mTxtLanguage.setText(mSaveSettings.getLanguageState());
                                        // Stores the label string, not a locale code. onCreateView
                                        // compares this label with R.string.english to pick "en"
                                        // or "ar".
                                        mSaveSettings.setLanguageState(getString(R.string.arabic));
                                        dialogInterface.dismiss();
                                        dialog.dismiss();
                                        progress.dismiss();
                                        // Runs only after the preference is saved, so the
                                        // relaunched activity reads the new language.
                                        restartApp();
                                    }
                                }, 1000);


                            });
                    mBuilder.show();
                    break;
                // Mirrors the Arabic branch. It stores the English label, which onCreateView maps
                // to "en".
                case R.id.radio_english:
                    AlertDialog.Builder builders = new AlertDialog.Builder(getActivity())
                            .setTitle(getString(R.string.confirm))
                            .setMessage(getString(R.string.message_confirm))
                            .setNegativeButton(R.string.cancel, (dialogInterface, j) -> {
                                dialogInterface.dismiss();
                            })
                            .setPositiveButton(R.string.change, (dialogInterface, j) -> {
                                progress.show();
                                // Same delayed step as the Arabic branch: the runnable runs on the
                                // main thread after 1000 ms and returns early once the fragment is
                                // detached.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!isAdded()) return;
                                        Common.setLanguage(getActivity(), "en");
                                        mTxtLanguage.setText(mSaveSettings.getLanguageState());
                                        mSaveSettings.setLanguageState(getString(R.string.english));
                                        dialogInterface.dismiss();
                                        dialog.dismiss();
                                        progress.dismiss();
                                        restartApp();
                                    }
                                }, 1000);
                            });
                    builders.show();
                    break;
            }
        });
        dialog.show();
    }


    /**
     * Asks for confirmation, then subscribes to the data source's clearFavorite. When it emits,
     * the progress dialog shows for 1000 ms and a toast confirms. On error, only a log line is
     * written.
     */
    private void clearFavorite() {
        new AlertDialog.Builder(getActivity()).setTitle(getString(R.string.clear_favorite))
                .setMessage(getString(R.string.clear_favorite_message))
                .setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                })
                .setPositiveButton(getString(R.string.clear),
                        ((dialogInterface, i) -> {
                            favoriteDataSource.clearFavorite()
                                    .subscribe(integer -> {
                                                progress.show();
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // Toast and dismissal happen together after the 1000
                                                        // ms delay, so the progress dialog stays up the
                                                        // whole time.
                                                        Toast.makeText(getActivity(), getString(R.string.clear_favorite_success), Toast.LENGTH_LONG).show();
                                                        progress.dismiss();
                                                        dialogInterface.dismiss();
                                                    }
                                                }, 1000);

                                            }, e -> {
                                                // The progress dialog is only shown on the success
                                                // path, so there is nothing to dismiss here.
                                                Log.e(TAG, "clearFavorite: " + e.getMessage());
                                            }
                                    );
                        })).show();
    }

    /**
     * Checks whether the Facebook app package is installed. A NameNotFoundException from that
     * check, or a failure to resolve the fb: link, is caught, and the web page opens instead.
     * Catching Exception covers both cases.
     */
    private void goToFacebookPage() {

        try {
            getActivity().getPackageManager()
                    .getPackageInfo("com.facebook.katana", 0); //Checks if FB is even installed.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("fb://page/100000000000000"))); //Trys to make intent with FB's URI
        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/Example-Page-100000000000000"))); //catches and opens a url to the desired page
        }
    }

    private void goToInstagramPage() {
        Uri uri = Uri.parse("http://instagram.com/example.app");
        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

        // Limiting the intent to the Instagram package makes startActivity throw
        // ActivityNotFoundException when that app is missing. The fallback sends the same link
        // without a package, so a browser can handle it.
        likeIng.setPackage("com.instagram.android");

        try {
            startActivity(likeIng);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://instagram.com/example.app")));
        }
    }

    private void contactForUser(String s) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel: " + s));
        startActivity(intent);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP without single-top finishes the existing instance of this activity
     * and starts a new one. The new instance re-runs onCreate and reapplies the stored theme and
     * locale.
     */
    final void restartApp() {
        Intent i = new Intent(getActivity(), getActivity().getClass());
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * A plain ACTION_VIEW on a web link, so the system picks a store app or a browser to open it.
     */
    private void moreApps() {
        startActivity(new Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"))
        );
    }


    private void rateApps() {
        startActivity(new Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse("https://play.google.com/store/apps/details?id=com.calsato.hattrick"))
        );
    }

    /**
     * Opens the system share flow with plain text: the app name, a space and newline, then the
     * store link.
     */
    private void shareApp() {

        startActivity(new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + " " + "\n"
                        + "https://play.google.com/store/apps/details?id=com.calsato.hattrick")
        );
    }

    private void sendEmail(String email) {
        startActivity(new Intent(Intent.ACTION_SEND)
                .setData(Uri.parse("mailto:"))
                .setType("message/rfc822")
                .putExtra(Intent.EXTRA_EMAIL, email)
                .putExtra(Intent.EXTRA_SUBJECT, "2131755038")
                .putExtra(Intent.EXTRA_TEXT, "2131755181")
        );
    }

    /**
     * Writes the R.string.app_version text followed by versionName into the given view. If the
     * package lookup throws, the view keeps its layout text.
     */
    private void getAppVersion(TextView packageInfo) {
        try {
            String versionName = getActivity().getPackageManager()
                    .getPackageInfo(getActivity().getPackageName(), 0).versionName;
            packageInfo.setText(getString(R.string.app_version) + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }



}
