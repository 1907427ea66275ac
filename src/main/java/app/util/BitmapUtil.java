package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Saves views as images in the cache folder that the app's FileProvider shares.
 */
public final class BitmapUtil {
    /**
     * Draws the view on the theme's background colour and writes it as cache/images/name.jpg.
     */
    public File saveView(View view, String name) {
        // A view not yet laid out has zero width or height, and createBitmap throws then.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bitmap starts transparent and JPEG keeps no alpha, so without this fill the
        // background would come out black.
        canvas.drawColor(new ThemePrefs(view.getContext()).isDarkMode() ? Color.rgb(41, 41, 41) : Color.WHITE);
        view.draw(canvas);
        File folder = new File(view.getContext().getCacheDir(), "images");
        // mkdirs returns false when the folder already exists.
        folder.mkdirs();
        // The same name overwrites the earlier image.
        File file = new File(folder, name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file;
    }
}
