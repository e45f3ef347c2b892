/*
 * Runs a ContentResolver query that accepts an androidx CancellationSignal by unwrapping it to the
 * platform signal. A platform OperationCanceledException is turned back into the androidx
 * exception type, so callers deal only with androidx cancellation types.
 */
package app.compat;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.OperationCanceledException;

public final class CursorCompat {
    public static class ResolverQuery {
        public static Cursor query(ContentResolver contentResolver, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, CancellationSignal cancellationSignal) {
            return contentResolver.query(uri, projection, selection, selectionArgs, sortOrder, cancellationSignal);
        }
    }

    public static Cursor query(ContentResolver contentResolver, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, androidx.core.os.CancellationSignal cancellationSignal) {
        try {
            // A null androidx signal passes null through, so that query cannot be cancelled.
            return ResolverQuery.query(
                    contentResolver,
                    uri,
                    projection,
                    selection,
                    selectionArgs,
                    sortOrder,
                    cancellationSignal != null ? (CancellationSignal) cancellationSignal.getCancellationSignalObject() : null
            );
        } catch (Exception e) {
            // Only cancellation is translated, and every other exception is rethrown unchanged.
            if (e instanceof OperationCanceledException) {
                throw new androidx.core.os.OperationCanceledException();
            }
            throw e;
        }
    }
}
