package com.meldeRex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;

import com.gzly.csdgmn.game.vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  @Test
  public void startShowsGameAndLoadsHiddenBanner() {
    MainActivity activity = Launch.start();
    assertSame(activity.player.f(), ((ViewGroup) activity.findViewById(R.id.game_view)).getChildAt(0));
    ViewGroup banner = activity.findViewById(R.id.banner_container);
    assertEquals(1, banner.getChildCount());
    assertEquals(View.GONE, banner.getVisibility());
  }
}
