package com.tallavia.orderpad.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.File;

/**
 * Decodes an image from the app's files directory off the UI thread, then sets it on the
 * fragment's image view.
 */
class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {
    final HelpPageFragment fragment;
    /**
     * Taken on the UI thread while the fragment is attached; a page swiped away before the load
     * starts has no activity any more.
     */
    private final File filesDir;

    ImageLoadTask(HelpPageFragment fragment) {
        this.fragment = fragment;
        filesDir = fragment.getActivity().getFilesDir();
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        // Load the bitmap.
        return loadBitmap(params);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        // Show the bitmap.
        showBitmap(result);
    }

    /**
     * Load the bitmap.
     *
     * @param params The file name.
     * @return bitmap loaded from the filesystem, or null.
     */
    protected Bitmap loadBitmap(final String... params) {
        // Only the first parameter is read; it is a file name relative to getFilesDir().
        final String fileName = params[0];

        // decodeFile returns null for a missing or undecodable file, and that null clears the
        // image view.
        return BitmapFactory.decodeFile(new File(filesDir, fileName).getAbsolutePath());
    }

    /**
     * Show the bitmap.
     *
     * @param bitmap The bitmap, or null.
     */
    protected void showBitmap(final Bitmap bitmap) {
        fragment.image.setImageBitmap(bitmap);
    }
}
