// Stand-in for the fragment-stack library's fragment interface; SupportFragment implements it.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
}
