/*
 * Declares one callback through which an object is told whether it is visible.
 */
package app.callback.animation;

/**
 * Something that can be told whether the user sees it.
 */
interface VisibilityController{
    void setVisible(boolean visible);
}
