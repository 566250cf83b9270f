// Stand-in for Firebase Storage (not served): only the members the engagement SDK's log upload
// calls. Objects are written as files under the directory named by the system property
// "firebase.storage.dir" (default: <java.io.tmpdir>/firebase-storage), one folder per bucket.
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    private final File mRoot;

    private FirebaseStorage(File root) {
        mRoot = root;
    }

    /** The bucket is given as "gs://name"; its objects live in a folder of that name. */
    public static FirebaseStorage getInstance(String url) {
        String bucket = url.startsWith("gs://") ? url.substring(5) : url;
        String base = System.getProperty("firebase.storage.dir",
                new File(System.getProperty("java.io.tmpdir"), "firebase-storage").getPath());
        return new FirebaseStorage(new File(base, bucket));
    }

    public StorageReference getReference() {
        return new StorageReference(mRoot, "");
    }
}
