// Stand-in for Firebase Storage (not served): an upload that has already finished; listeners
// added to it are called at once with its outcome.
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public class UploadTask {
    private final TaskSnapshot mSnapshot;
    private final Exception mError;

    UploadTask(TaskSnapshot snapshot, Exception error) {
        mSnapshot = snapshot;
        mError = error;
    }

    /**
     * Calls the listener at once on the caller's thread, where the library delivers listeners on
     * the main thread.
     */
    public UploadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        if (mError == null) {
            listener.onSuccess(mSnapshot);
        }
        return this;
    }

    public UploadTask addOnFailureListener(OnFailureListener listener) {
        if (mError != null) {
            listener.onFailure(mError);
        }
        return this;
    }

    public static class TaskSnapshot {
        private final StorageReference mStorage;
        private final long mBytesTransferred;

        TaskSnapshot(StorageReference storage, long bytesTransferred) {
            mStorage = storage;
            mBytesTransferred = bytesTransferred;
        }

        public StorageReference getStorage() {
            return mStorage;
        }

        public long getBytesTransferred() {
            return mBytesTransferred;
        }
    }
}
