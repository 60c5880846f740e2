/*
 * Adapts the player's DRM callback to a listener: the raw payload of each key or provisioning
 * request goes to DrmRequestListener along with the scheme UUID, and the player receives null in
 * place of a response.
 */
package app.player3;

import app.drm.DrmHandler;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.MediaDrmCallback;

import java.util.UUID;

public final class DrmCallbackAdapter implements MediaDrmCallback {
    /**
     * Must be non-null before any request arrives, because both callbacks call it without a check.
     */
    private DrmRequestListener listener;

    @Override
    public final byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) {
        this.listener.onRequestData(uuid, request.getData());

        // The request is only reported; no response is produced and null is returned.
        try {
            throw null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public final byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request) {
        this.listener.onRequestData(uuid, request.getData());

        try {
            throw null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public DrmCallbackAdapter(DrmHandler cached, DrmRequestListener listener) {
        super();
        this.listener = listener;
    }

    public interface DrmRequestListener {
        void onRequestData(UUID uuid, byte[] data);
    }
}
