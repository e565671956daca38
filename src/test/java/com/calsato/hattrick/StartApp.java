package com.calsato.hattrick;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.squareup.picasso.PicassoProvider;

import footballapi.FootballApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app here (README): the football API stand-in with its sample data, MainActivity under
 * Robolectric, its 3-second splash into HomeActivity; prints the home screen's texts and writes
 * target/home.png. Not part of the test run (its name does not end in Test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        FootballApiServer server = FootballApiServer.start(0, new File("stubs/football-api/sample-data.json"));
        System.setProperty("football.api.url", "http://127.0.0.1:" + server.getPort() + "/");
        // Robolectric creates content providers only when asked; Picasso needs its provider at once
        Robolectric.setupContentProvider(PicassoProvider.class);
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        // HomeActivity starts once the splash's Firestore key read has completed
        AppTestBase.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        for (int i = 0; i < 400; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        View decor = home.getWindow().getDecorView();
        for (String text : AppTestBase.texts(decor)) {
            if (!text.isEmpty()) System.out.println(text);
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to target/home.png");
        server.stop();
    }
}
