// Stand-in (stubs): com.google.android.gms.maps.SupportMapFragment of play-services-maps (not served); its map is PlainMapRenderer.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.dalnovel.point.IGoogleMapDelegate;

import java.util.ArrayList;
import java.util.List;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

/**
 * A fragment showing a map; getMapAsync hands the GoogleMap over once the map view exists.
 */
public class SupportMapFragment extends Fragment {

    private final MapReadyOwner owner = new MapReadyOwner();

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MapsInitializer.initialize(requireContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        owner.attach(new PlainMapRenderer());
        // This returns an empty FrameLayout, where the public fragment returns a view that draws
        // the map.
        return new FrameLayout(inflater.getContext());
    }

    /**
     * This stub does not check the thread, unlike the public getMapAsync, which throws
     * IllegalStateException when called off the main thread.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        owner.getMapAsync(callback);
    }

    /**
     * Holds the map delegate once it exists and the callbacks waiting for it.
     */
    static final class MapReadyOwner {

        private IGoogleMapDelegate delegate;
        private final List<OnMapReadyCallback> pending = new ArrayList<>();

        void attach(IGoogleMapDelegate mapDelegate) {
            delegate = mapDelegate;
            for (OnMapReadyCallback callback : pending) {
                deliver(callback);
            }
            pending.clear();
        }

        void getMapAsync(OnMapReadyCallback callback) {
            if (delegate == null) {
                pending.add(callback);
            } else {
                deliver(callback);
            }
        }

        private void deliver(OnMapReadyCallback callback) {
            try {
                new OnMapReadyCallbackWrapper(this, callback).onMapReady(delegate);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
    }
}
