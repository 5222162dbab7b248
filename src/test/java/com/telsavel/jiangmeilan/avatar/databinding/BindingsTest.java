/*
 * Tests the generated binding classes for the avatar app's four activity layouts. Inflating
 * through a binding must give a LinearLayout root whose tree contains the view behind every public
 * View field. Binding a root from a different layout must throw. DataBindingUtil must pick the
 * right binding class from a layout id, and also from an already inflated root alone. All
 * inflation uses the test application's inflater with no parent.
 */
package com.telsavel.jiangmeilan.avatar.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.telsavel.jiangmeilan.avatar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void eachBindingHoldsItsLayoutsViewsAndRefusesAnotherLayout() throws Exception {
        // Each count is the number of public View fields declared by that binding class. Adding or
        // removing an id'd view in a layout changes the number expected here.
        assertHoldsViews(ActivityAvatarListBinding.inflate(inflater), 5);
        assertHoldsViews(ActivityAvatarDetailBinding.inflate(inflater), 7);
        assertHoldsViews(ActivityBuildAvatarBinding.inflate(inflater), 5);
        assertHoldsViews(ActivityFeelBinding.inflate(inflater), 3);

        // Each binding is handed a root from another of the four layouts, rotated so every class
        // is tried once. Any RuntimeException counts as a refusal.
        assertThrows(RuntimeException.class, () -> ActivityAvatarListBinding.bind(inflate(R.layout.activity_feel)));
        assertThrows(RuntimeException.class, () -> ActivityAvatarDetailBinding.bind(inflate(R.layout.activity_avatar_list)));
        assertThrows(RuntimeException.class, () -> ActivityBuildAvatarBinding.bind(inflate(R.layout.activity_avatar_detail)));
        assertThrows(RuntimeException.class, () -> ActivityFeelBinding.bind(inflate(R.layout.activity_build_avatar)));
    }

    @Test
    public void dataBindingUtilFindsTheBindingByLayoutAndByRootTag() {
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.activity_build_avatar, null, false) instanceof ActivityBuildAvatarBinding);
        // Only the inflated root view is passed here, with no layout id, so DataBindingUtil has to
        // tell the binding class from the view itself.
        assertTrue(DataBindingUtil.bind(inflate(R.layout.activity_feel)) instanceof ActivityFeelBinding);
    }

    private View inflate(int layoutId) {
        // With a null parent and attachToRoot false, the root comes back detached.
        return inflater.inflate(layoutId, null, false);
    }

    /**
     * Every public view field is the root's descendant with that view's id, and the root is the
     * layout's LinearLayout.
     */
    private static void assertHoldsViews(ViewDataBinding binding, int count) throws IllegalAccessException {
        View root = binding.getRoot();
        assertTrue(root instanceof LinearLayout);
        int found = 0;
        // getDeclaredFields skips inherited fields, so only fields of the generated class itself
        // are counted.
        for (Field field : binding.getClass().getDeclaredFields()) {
            if (Modifier.isPublic(field.getModifiers()) && View.class.isAssignableFrom(field.getType())) {
                View view = (View) field.get(binding);
                // findViewById returns the first match in the tree, so two views sharing an id
                // would fail this check for the later one. A null field would throw
                // NullPointerException at getId.
                assertSame(field.getName(), view, root.findViewById(view.getId()));
                found++;
            }
        }
        assertEquals(count, found);
    }
}
