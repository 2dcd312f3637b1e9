/*
 * Base of the screens' bindings. It passes the root to ViewDataBinding, keeps it under two public
 * names and records the lifecycle owner whenever one is set. Its overrides report no variables, no
 * observed fields and no pending work.
 */
package com.welsavio.dralelor.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/**
 * What the hand-written bindings share (no data-binding compiler in this build). Java code of the
 * app reads the root and the lifecycle owner as fields: root / mRoot and mLifecycleOwner are kept
 * here, the owner through setLifecycleOwner. There is deliberately no field named lifecycleOwner:
 * Kotlin would write such a field instead of calling setLifecycleOwner.
 */
public abstract class LayoutBinding extends ViewDataBinding {
    public final View root;
    public final View mRoot;
    public LifecycleOwner mLifecycleOwner;

    protected LayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local fields means no observable is tracked, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0);
        this.root = root;
        this.mRoot = root;
        // Tags the root with this binding, so the binding can be found again from its root view.
        setRootTag(root);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The superclass runs first, so mLifecycleOwner changes only after that call returns
        // without throwing.
        super.setLifecycleOwner(lifecycleOwner);
        mLifecycleOwner = lifecycleOwner;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable id is recognised; a binding with a variable, such as DashboardBinding,
        // exposes a setter for it instead.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
