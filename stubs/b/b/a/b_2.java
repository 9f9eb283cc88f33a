// Stand-in for the view-animation library's entry point: a() starts an animation builder; AnimationPreset names its ready-made animations.
package b.b.a;

public class b_2 {
    public static a_2.Builder a() {
        return new a_2.Builder();
    }

    public enum AnimationPreset {
        FADE_IN
    }
}
