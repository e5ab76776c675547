package com.dradanex.ioslockscreen.passwordlockscreen;

import android.os.Bundle;
import android.widget.ImageView;

import com.dradanex.ioslockscreen.passcodeapp.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class Mylockscreenactivity extends android.support.v7.app.c {

    ImageView arrowImage;
    SlidingUpPanelLayout slidingLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lockscreenactivity);

        arrowImage = (ImageView) findViewById(R.id.imageView4);
        slidingLayout = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);

        arrowImage.getLayoutParams().height = ScreenDimens.width/8;
        arrowImage.getLayoutParams().width = ScreenDimens.width/8;

        slidingLayout.setDragView(findViewById(R.id.dragableView));

        slidingLayout.a(new SlidingUpPanelLayout.c() {
            @Override
            public void a(SlidingUpPanelLayout.d slidingUpPanelState) {

                if(slidingUpPanelState == SlidingUpPanelLayout.d.EXPANDED)
                    arrowImage.setImageResource(R.drawable.arrow_down);
                else if(slidingUpPanelState == SlidingUpPanelLayout.d.COLLAPSED)
                    arrowImage.setImageResource(R.drawable.arrow_up);

            }
        });
    }
}
