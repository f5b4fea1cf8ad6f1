package scratch;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import com.lorvilia.mobikulmp.activity.HomeExtendedActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
public class HomeShotTest {
  static void shot(android.app.Activity a, String name) throws Exception {
    View root = a.getWindow().getDecorView();
    root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
    root.layout(0, 0, root.getWidth(), root.getHeight());
    Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(b));
    try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
  }
  static void pump(HomeExtendedActivity a, long ms) throws Exception {
    long end = System.currentTimeMillis() + ms;
    while (System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(50); }
  }
  @Test public void shot() throws Exception {
    store.StoreServer server = store.StoreServer.start();
    System.setProperty("store.url", server.baseUrl());
    try {
      ActivityController<HomeExtendedActivity> c = Robolectric.buildActivity(HomeExtendedActivity.class).setup();
      HomeExtendedActivity a = c.get();
      long end = System.currentTimeMillis() + 15000;
      while (a.homePageData == null && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(50); }
      System.out.println("homePageData=" + a.homePageData);
      pump(a, 3000);
      shot(a, "home");
      a.binding.contentScrollView.scrollTo(0, 1400);
      pump(a, 300);
      shot(a, "home2");
      a.binding.contentScrollView.scrollTo(0, 2800);
      pump(a, 300);
      shot(a, "home3");
      a.binding.drawerLayout.openDrawer(Gravity.START, false);
      pump(a, 500);
      shot(a, "drawer_start");
      a.binding.drawerLayout.closeDrawer(Gravity.START, false);
      a.binding.drawerLayout.openDrawer(Gravity.END, false);
      pump(a, 500);
      shot(a, "drawer_end");
    } finally { server.stop(); }
  }
}
