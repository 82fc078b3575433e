/*
 * Sends open and close calls to every registered slide, in the order the slides were added.
 */
package com.bradetro.yuanleliving.components.slide;

import java.util.ArrayList;

public class SlideHelper{

    private final ArrayList<ISlide> mISlides = new ArrayList<>();

    public void slideOpen() {
        for (ISlide iSlide : mISlides) {
            iSlide.open();
        }
    }

    public void slideClose() {
        for (ISlide iSlide : mISlides) {
            iSlide.close();
        }
    }

    /**
     * Duplicates are kept, so a slide added twice gets each call twice.
     */
    public void add(ISlide iSlide){
        mISlides.add(iSlide);
    }
}
