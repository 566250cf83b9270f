// Stand-in for Firebase Storage (not served): a reference is a path inside the bucket's folder.
package com.google.firebase.storage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class StorageReference {
    private final File mRoot;
    private final String mPath;

    StorageReference(File root, String path) {
        mRoot = root;
        mPath = path;
    }

    public StorageReference child(String path) {
        String joined = mPath.isEmpty() ? path : mPath + "/" + path;
        return new StorageReference(mRoot, joined.replaceAll("/+", "/"));
    }

    public String getPath() {
        return "/" + mPath;
    }

    /** Writes the bytes at once; the returned task reports how that went. */
    public UploadTask putBytes(byte[] bytes) {
        // Writes a local file at once and uploads nothing, where the library's putBytes runs in
        // the background and finishes later.
        File file = new File(mRoot, mPath);
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("Cannot create " + parent);
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
            return new UploadTask(new UploadTask.TaskSnapshot(this, bytes.length), null);
        } catch (IOException e) {
            return new UploadTask(null, e);
        }
    }
}
