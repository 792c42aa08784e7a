/*
 * Shows one digit image and animates it like a slot reel. Each roll slides the current image up
 * out of view while the next digit slides in from below. The rolls chain through animation end
 * actions until the last one lands on the requested digit and the IEventEnd listener is told.
 * oldValue carries the shown digit from one roll to the next.
 */
package com.evrenex.funway.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.evrenex.funway.R;
import com.evrenex.funway.databinding.ImageviewscrollBinding;

public class ImageViewScrolling extends FrameLayout {
    static final int ANIMATION_DUR=50;
    /**
     * Indexed by digit, so every value passed in must lie in 0..9 or the lookup throws.
     */
    static final int[] DIGITS={R.drawable.digit0,R.drawable.digit1,R.drawable.digit2,R.drawable.digit3,R.drawable.digit4,
            R.drawable.digit5,R.drawable.digit6,R.drawable.digit7,R.drawable.digit8,R.drawable.digit9};
    ImageviewscrollBinding binding;
    IEventEnd eventEnd;
    int oldValue=0;

    public ImageViewScrolling(Context context) {
        super(context);
        init(context);
    }

    public ImageViewScrolling(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context){
        binding=ImageviewscrollBinding.inflate(LayoutInflater.from(context),this,true);
        binding.curimg.setImageResource(DIGITS[oldValue]);
    }

    public void setEventEnd(IEventEnd eventEnd) {
        this.eventEnd = eventEnd;
    }

    // rolls the reel rotateCount times, one digit a roll, and stops on digit value
    public void setValueRandom(final int value, final int rotateCount){
        roll(value,rotateCount,1);
    }

    private void roll(final int value, final int rotateCount, final int done){
        // Rolls before the last advance one digit, wrapping 9 to 0, and roll number rotateCount
        // shows value. For example, showing 7 with value 2 and rotateCount 3 shows 8, then 9, then
        // 2.
        final int next=(done>=rotateCount)?value:(oldValue+1)%10;
        binding.nextimg.setImageResource(DIGITS[next]);
        // Parks the incoming image one view height below; before layout getHeight() is 0 and
        // nothing moves.
        binding.nextimg.setTranslationY(getHeight());
        binding.curimg.animate().translationY(-getHeight()).setDuration(ANIMATION_DUR).start();
        binding.nextimg.animate().translationY(0).setDuration(ANIMATION_DUR).withEndAction(new Runnable() {
            @Override
            public void run() {
                // Runs only after the slide ends, so oldValue is updated before the next roll
                // reads it.
                oldValue=next;
                binding.curimg.setImageResource(DIGITS[next]);
                binding.curimg.setTranslationY(0);
                binding.nextimg.setTranslationY(getHeight());
                if (done<rotateCount){
                    roll(value,rotateCount,done+1);
                }else{
                    // Called without a null check, so setEventEnd must come before a spin ends.
                    eventEnd.eventEnd(value,rotateCount);
                }
            }
        }).start();
    }
}
