/*
 * On each animator frame, sets the expandable content's height to the animated value and grows
 * every linked group by that same amount above a shared base height.
 */
package com.dordezo.widgets;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

final class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener
{

    private final ExpandableView view;
    
    HeightUpdateListener(ExpandableView view)
    {
        this.view = view;
    }
    
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator)
    {
        final Integer value = (Integer)valueAnimator.getAnimatedValue();
        ViewGroup.LayoutParams params = view.contentView.getLayoutParams();
        params.height = value.intValue();
        view.contentView.setLayoutParams(params);
        view.contentView.invalidate();

        // With no linked groups only the content resizes.
        if (view.linkedGroups == null || view.linkedGroups.isEmpty())
        {
            return;
        }
        
        for (ViewGroup viewGroup : view.linkedGroups)
        {
            params = viewGroup.getLayoutParams();
            // The first group's height seen while the base is still 0 becomes the base stored on
            // the view for all groups; e.g. base 200 and value 50 give each group height 250.
            if (view.linkedBaseHeight == 0)
            {
                view.linkedBaseHeight = params.height;
            }
            params.height = view.linkedBaseHeight + value.intValue();
            viewGroup.setLayoutParams(params);
            viewGroup.invalidate();
        }
    }

}
