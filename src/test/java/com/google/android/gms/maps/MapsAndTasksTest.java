package com.google.android.gms.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The tree's maps and tasks classes as the address screen uses them: map fragment, camera moves and
 * their callbacks, and task listeners on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MapsAndTasksTest {

    @Test
    public void mapMovesCameraAndReportsIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout box = new FrameLayout(activity);
        box.setId(4242);
        activity.setContentView(box);
        SupportMapFragment fragment = SupportMapFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(4242, fragment).commitNow();
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        fragment.getMapAsync(map::set);
        assertNotNull(map.get());
        int[] changed = {0};
        int[] loaded = {0};
        map.get().setOnCameraChangeListener(() -> ++changed[0] < 0);
        map.get().setOnMapLoadedCallback(() -> loaded[0]++);
        map.get().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(25.2, 55.3), 15));
        ShadowLooper.idleMainLooper();
        assertEquals(25.2, map.get().getCameraPosition().target.latitude, 0);
        assertEquals(15f, map.get().getCameraPosition().zoom, 0);
        assertEquals(1, changed[0]);
        assertTrue(loaded[0] >= 1);
    }

    @Test
    public void taskListenersRunOnTheMainThread() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String[] got = {null};
        Tasks.forResult("x").continueWith(t -> t.getResult() + "y").addOnSuccessListener(activity, s -> got[0] = s);
        TaskCompletionSource<Integer> source = new TaskCompletionSource<>();
        Exception[] failure = {null};
        source.getTask().addOnFailureListener(activity, e -> failure[0] = e);
        source.setException(new IllegalStateException("boom"));
        ShadowLooper.idleMainLooper();
        assertEquals("xy", got[0]);
        assertEquals("boom", failure[0].getMessage());
    }
}
