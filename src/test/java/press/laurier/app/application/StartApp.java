package press.laurier.app.application;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import press.laurier.app.home.activity.HomeActivity;

/**
 * The start command (README, "## Start"); surefire does not run it by default:
 *   mvn -o -q -B -pl stubs,app test -Dsurefire.failIfNoSpecifiedTests=false -Dtest=StartApp [-Dlink=URI] [-Dpng=FILE]
 * Does the host's part only: the stand-in server on 127.0.0.1, LaurierApplication created from the manifest,
 * HomeActivity launched from the launcher (or with the link as a VIEW intent, waiting for the screen it opens), every
 * activity the app then starts launched in turn; prints the top activity's texts on screen and draws it to a PNG.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppHarness {

    @Test
    public void start() throws Exception {
        String link = System.getProperty("link");
        Intent launch = link != null ? link(link)
                : new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app(), HomeActivity.class);
        Activity top = start(launch);
        if (link != null) top = follow();
        for (Intent next = nextStarted(); next != null; next = nextStarted()) top = start(next);

        System.out.println(top.getClass().getName());
        for (String text : shownTexts(top)) System.out.println("  " + text);

        View screen = top.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        String png = System.getProperty("png", System.getProperty("java.io.tmpdir") + "/magazine-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png);
    }
}
