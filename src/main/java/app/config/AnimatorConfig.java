/*
 * Holds four animation resource ids for fragment transitions, one each for enter, exit, pop enter
 * and pop exit. The constructor sets each value once, without checking it, and a getter returns it
 * unchanged.
 */
package app.config;

/**
 * The enter, exit, pop enter and pop exit animation resources of fragment transitions; 0 means
 * none.
 */
public final class AnimatorConfig{
    private final int enter;
    private final int exit;
    private final int popEnter;
    private final int popExit;

    public AnimatorConfig(int enter, int exit, int popEnter, int popExit){
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }

    public int getEnter(){
        return enter;
    }

    public int getExit(){
        return exit;
    }

    public int getPopEnter(){
        return popEnter;
    }

    public int getPopExit(){
        return popExit;
    }
}
