/*
 * Connects ScorersFragment's @BindView fields and its try-again click handler to the views of an
 * inflated layout, and undoes that on unbind. The constructor looks up each view by id in the
 * source view and casts it to the field's type. unbind nulls every field and detaches the click
 * listener, and it may run only once.
 */
package com.calsato.hattrick.ui.scorers;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsato.hattrick.R;

public class ScorersFragment_ViewBinding implements Unbinder {
    private ScorersFragment target;

    /**
     * Kept apart from target.btnTry so that unbind can still remove the listener after that field
     * is cleared.
     */
    private View btnTryView;

    public ScorersFragment_ViewBinding(final ScorersFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view has the wrong type; the
        // quoted text names the field in that error.
        target.sRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_scorers, "field 'sRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerScorer = Utils.findRequiredViewAsType(source, R.id.recycler_scorer, "field 'mRecyclerScorer'", RecyclerView.class);
        target.ll_error = Utils.findRequiredViewAsType(source, R.id.ll_scorers, "field 'll_error'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.btn_try_again, "field 'btnTry' and method 'onClickLoadScorers'");
        target.btnTry = Utils.castView(view, R.id.btn_try_again, "field 'btnTry'", Button.class);
        btnTryView = view;
        // DebouncingOnClickListener ignores clicks that follow too closely on the previous one, so
        // rapid taps do not stack several reloads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickLoadScorers();
            }
        });
        target.ivError = Utils.findRequiredViewAsType(source, R.id.img_error, "field 'ivError'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.text_no_data, "field 'tvNoData'", TextView.class);
        target.tvCheckInternet = Utils.findRequiredViewAsType(source, R.id.text_check_internet, "field 'tvCheckInternet'", TextView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.cl_goals, "field 'layout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        ScorersFragment target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sRefreshLayout = null;
        target.mRecyclerScorer = null;
        target.ll_error = null;
        target.btnTry = null;
        target.ivError = null;
        target.tvNoData = null;
        target.tvCheckInternet = null;
        target.layout = null;

        btnTryView.setOnClickListener(null);
        btnTryView = null;
    }
}
