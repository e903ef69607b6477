/*
 * Binds the views of a MainActivity to its fields by resource-id lookups and clears them again.
 * The one-argument constructor searches the window's decor view, and the two-argument one fills
 * every field from the given root. unbind nulls the same fields and drops the activity, and a
 * second call throws. Binding must happen after the activity's layout is in place, because each
 * lookup fails when its view is absent.
 */
package com.galmeria.xocdiamoi20212022.vina.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmeria.xocdiamoi20212022.vina.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Holds the bound activity between construction and unbind; a null target is how a repeated unbind
 * is detected.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Uses the decor view as root so any view in the window's content can be found; the window must
   * already hold the inflated layout.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills each field from source in turn; if one lookup fails, the exception stops the constructor
   * and the fields after it stay unset.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The quoted text only names the field in the error raised when the id is missing or the view
    // has another type.
    target.vi1 = Utils.findRequiredViewAsType(source, R.id.vi1, "field 'vi1'", ImageView.class);
    target.vi3 = Utils.findRequiredViewAsType(source, R.id.vi3, "field 'vi3'", ImageView.class);
    target.vi2 = Utils.findRequiredViewAsType(source, R.id.vi2, "field 'vi2'", ImageView.class);
    target.vi4 = Utils.findRequiredViewAsType(source, R.id.vi4, "field 'vi4'", ImageView.class);
    target.bgMain = Utils.findRequiredViewAsType(source, R.id.bg_main, "field 'bgMain'", RelativeLayout.class);
    target.btnDoikq = Utils.findRequiredViewAsType(source, R.id.btn_doikq, "field 'btnDoikq'", Button.class);
    // GifImageView comes from the android-gif-drawable library, so the layout view with this id
    // must be of that type, not a plain ImageView.
    target.phuongHoang = Utils.findRequiredViewAsType(source, R.id.img_phuonghoang, "field 'phuongHoang'", GifImageView.class);
    target.btnXoc = Utils.findRequiredViewAsType(source, R.id.btn_xoc, "field 'btnXoc'", RelativeLayout.class);
    target.bat = Utils.findRequiredViewAsType(source, R.id.bat, "field 'bat'", RelativeLayout.class);
    target.imgLoa = Utils.findRequiredViewAsType(source, R.id.img_loa, "field 'imgLoa'", ImageView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.imgLe = Utils.findRequiredViewAsType(source, R.id.img_le, "field 'imgLe'", ImageView.class);
    target.imgChan = Utils.findRequiredViewAsType(source, R.id.img_chan, "field 'imgChan'", ImageView.class);
    target.llBatDia = Utils.findRequiredViewAsType(source, R.id.llbatdia, "field 'llBatDia'", RelativeLayout.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    // b1 to b11 are eleven separate ImageView fields, each matched to the id of the same name.
    target.b1 = Utils.findRequiredViewAsType(source, R.id.b1, "field 'b1'", ImageView.class);
    target.b2 = Utils.findRequiredViewAsType(source, R.id.b2, "field 'b2'", ImageView.class);
    target.b3 = Utils.findRequiredViewAsType(source, R.id.b3, "field 'b3'", ImageView.class);
    target.b4 = Utils.findRequiredViewAsType(source, R.id.b4, "field 'b4'", ImageView.class);
    target.b5 = Utils.findRequiredViewAsType(source, R.id.b5, "field 'b5'", ImageView.class);
    target.b6 = Utils.findRequiredViewAsType(source, R.id.b6, "field 'b6'", ImageView.class);
    target.b7 = Utils.findRequiredViewAsType(source, R.id.b7, "field 'b7'", ImageView.class);
    target.b8 = Utils.findRequiredViewAsType(source, R.id.b8, "field 'b8'", ImageView.class);
    target.b9 = Utils.findRequiredViewAsType(source, R.id.b9, "field 'b9'", ImageView.class);
    target.b10 = Utils.findRequiredViewAsType(source, R.id.b10, "field 'b10'", ImageView.class);
    target.b11 = Utils.findRequiredViewAsType(source, R.id.b11, "field 'b11'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Makes unbind one-shot: a second call finds target already null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first keeps this object from holding the activity once unbinding
    // starts.
    this.target = null;

    // Nulling every field lets the activity drop its references to the view hierarchy after
    // unbind; reading any of them afterwards gives null.
    target.vi1 = null;
    target.vi3 = null;
    target.vi2 = null;
    target.vi4 = null;
    target.bgMain = null;
    target.btnDoikq = null;
    target.phuongHoang = null;
    target.btnXoc = null;
    target.bat = null;
    target.imgLoa = null;
    target.btnBack = null;
    target.tvNumber = null;
    target.imgLe = null;
    target.imgChan = null;
    target.llBatDia = null;
    target.tvCode = null;
    target.b1 = null;
    target.b2 = null;
    target.b3 = null;
    target.b4 = null;
    target.b5 = null;
    target.b6 = null;
    target.b7 = null;
    target.b8 = null;
    target.b9 = null;
    target.b10 = null;
    target.b11 = null;
  }
}
