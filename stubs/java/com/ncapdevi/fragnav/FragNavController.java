// Stand-in for FragNav (com.ncapdevi:frag-nav), which no registry here serves: one fragment stack per
// bottom-navigation tab in a single container, with only the members BaseNavigationActivity calls.
package com.ncapdevi.fragnav;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps a stack of fragments for each tab. Only the top fragment of the current tab is attached to
 * the container; switching tabs detaches it and attaches (or first adds) the other tab's top.
 * Transactions are not put on the FragmentManager back stack.
 */
public class FragNavController {

    public static final int TAB1 = 0;
    public static final int TAB2 = 1;
    public static final int TAB3 = 2;
    public static final int TAB4 = 3;
    public static final int TAB5 = 4;

    private static final String KEY_CURRENT_TAB = "fragnav_current_tab";
    private static final String TAG_PREFIX = "fragnav_";

    /**
     * Hands the controller the root fragment of each tab, created when the tab is first shown.
     */
    public interface RootFragmentListener {
        int getNumberOfRootFragments();

        Fragment getRootFragment(int index);
    }

    private final FragmentManager fragmentManager;
    private final int containerId;
    private final List<List<Fragment>> stacks = new ArrayList<>();
    private RootFragmentListener rootFragmentListener;
    private int currentStackIndex = -1;

    public FragNavController(FragmentManager fragmentManager, @IdRes int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public RootFragmentListener getRootFragmentListener() {
        return rootFragmentListener;
    }

    public void setRootFragmentListener(RootFragmentListener rootFragmentListener) {
        this.rootFragmentListener = rootFragmentListener;
    }

    /**
     * Creates the empty tab stacks and shows the given tab, or the tab saved in savedInstanceState.
     * Fragments the FragmentManager restored from an earlier instance are removed: each tab gets
     * its root again from the listener.
     */
    public void initialize(int index, @Nullable Bundle savedInstanceState) {
        stacks.clear();
        for (int i = 0; i < rootFragmentListener.getNumberOfRootFragments(); i++) {
            stacks.add(new ArrayList<>());
        }
        currentStackIndex = -1;
        if (savedInstanceState != null) {
            index = savedInstanceState.getInt(KEY_CURRENT_TAB, index);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment fragment : fragmentManager.getFragments()) {
                if (fragment.getTag() != null && fragment.getTag().startsWith(TAG_PREFIX)) {
                    transaction.remove(fragment);
                }
            }
            transaction.commitNowAllowingStateLoss();
        }
        switchTab(index);
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_CURRENT_TAB, currentStackIndex);
    }

    /**
     * Shows the top of the given tab's stack, creating its root on first use. Switching to the tab
     * already shown does nothing.
     */
    public void switchTab(int index) {
        if (index < 0 || index >= stacks.size()) {
            throw new IndexOutOfBoundsException("Can't switch to a tab that hasn't been initialized: " + index);
        }
        if (index == currentStackIndex) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment current = getCurrentFrag();
        if (current != null) {
            transaction.detach(current);
        }
        currentStackIndex = index;
        List<Fragment> stack = stacks.get(index);
        if (stack.isEmpty()) {
            Fragment root = rootFragmentListener.getRootFragment(index);
            stack.add(root);
            transaction.add(containerId, root, TAG_PREFIX + index + "_0");
        } else {
            transaction.attach(stack.get(stack.size() - 1));
        }
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * Removes the top fragment of the current tab and shows the one below it. A tab's root is
     * never popped.
     */
    public void popFragment() {
        List<Fragment> stack = currentStack();
        if (stack.size() <= 1) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(stack.remove(stack.size() - 1));
        transaction.attach(stack.get(stack.size() - 1));
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * Pops the current tab back to its root.
     */
    public void clearStack() {
        List<Fragment> stack = currentStack();
        if (stack.size() <= 1) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        while (stack.size() > 1) {
            transaction.remove(stack.remove(stack.size() - 1));
        }
        transaction.attach(stack.get(0));
        transaction.commitNowAllowingStateLoss();
    }

    @Nullable
    public Fragment getCurrentFrag() {
        List<Fragment> stack = currentStack();
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    public boolean isRootFragment() {
        return currentStack().size() <= 1;
    }

    public int getCurrentStackIndex() {
        return currentStackIndex;
    }

    /**
     * The fragments of a tab, root first; null for an index outside the tabs.
     */
    @Nullable
    public List<Fragment> getStack(int index) {
        if (index < 0 || index >= stacks.size()) {
            return null;
        }
        return Collections.unmodifiableList(stacks.get(index));
    }

    private List<Fragment> currentStack() {
        return currentStackIndex < 0 ? Collections.emptyList() : stacks.get(currentStackIndex);
    }
}
