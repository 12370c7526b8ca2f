package com.alsarix.doutu;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alsarix.doutu.ui.HomeActivity;
import com.alsarix.doutu.ui.IndexActivity;
import com.blankj.utilcode.util.Utils;
import com.thl.doutuframe.config.PreferenceConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Test host: the local server replacement, the app's start and the main looper. */
public final class LocalHost {
    private static LocalServer server;

    private LocalHost() {
    }

    /** Starts the server once per JVM and points the app's setting at it; call from @BeforeClass. */
    public static synchronized void start() {
        if (System.getProperty("doutu.server") == null) {
            server = LocalServer.start(0);
            System.setProperty("doutu.server", server.baseUrl());
        }
    }

    /** A second server on a free loopback port, for replies that the local server never gives; stop it when done. */
    public static HttpServer serve(HttpHandler handler) throws IOException {
        HttpServer other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        other.createContext("/", handler);
        other.start();
        return other;
    }

    /** Answers the exchange with status 200 and the given body. */
    public static void reply(HttpExchange ex, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    /** Runs the main looper until the condition holds (network callbacks come back on it). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's start with the agreement already accepted: the launcher activity, then the home screen it opens. */
    public static HomeActivity startHome() {
        Utils.init(RuntimeEnvironment.getApplication()); // utilcode keeps an earlier test's application otherwise
        PreferenceConfig.setKeyValue("is_agreement", 1);
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        idle();
        return (HomeActivity) next(index);
    }

    /** Builds and shows the activity that {@code from} started last. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) intent = shadowOf(from.getApplication()).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no activity started from " + from);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity next = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return next;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    // View helpers shared by the job tests.
    public static View fragmentView(FragmentActivity host, Class<? extends Fragment> type) {
        LocalHost.idle();
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    public static Activity activityOf(View view) {
        return (Activity) view.getContext();
    }

    public static View row(View recycler, int position) {
        RecyclerView rv = (RecyclerView) recycler;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position);
        return holder.itemView;
    }

    public static String text(View root, int id) {
        View v = root.findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : "";
    }

    public static void click(View view) {
        assertNotNull(view);
        view.performClick();
        LocalHost.idle();
    }
}
