/*
 * Contract for components that can be opened and closed together.
 */
package com.bradetro.yuanleliving.components.slide;

public interface ISlide {

    void open();

    void close();
}
