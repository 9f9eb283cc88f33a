package app.callback.animation;

/**
 * Calls {@code setVisible(true)} on the target when run.
 */
class DeferredShowTask implements Runnable{
    /**
     * Held until run; running only makes the target visible and never hides it.
     */
    final VisibilityController target;

    DeferredShowTask(VisibilityController target){
        this.target = target;
    }

    @Override
    public void run(){
        target.setVisible(true);
    }
}
