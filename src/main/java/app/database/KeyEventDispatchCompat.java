/*
 * Routes key events on API levels below 28 and hands them straight to the handler from 28 on.
 * preDispatchKeyEvent tracks, per view, which key codes a view has captured, and claims matching
 * events before normal dispatch. dispatchKeyEvent walks an Activity's or Dialog's own steps in
 * order, then the window, then the listeners that run before the hierarchy, then the event's own
 * dispatch. Reflected members are looked up at most once and cached in static fields, with a flag
 * so that a failed lookup is not retried.
 */
package app.database;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.core.view.ViewCompat;

import com.welsavio.dralelor.R;

import viewcompat.KeyEventHandler;
import viewcompat.UnhandledKeyEventManager;
import viewcompat.ViewKeyEventHelper;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.WeakHashMap;

public abstract class KeyEventDispatchCompat {
   /**
    * Set after the first lookup whether or not onMenuKeyEventMethod was found, so a missing method
    * stays null without another attempt.
    */
   public static boolean onMenuKeyEventLookedUp;
   public static Method onMenuKeyEventMethod;
   public static boolean dialogFieldLookedUp;
   public static Field dialogKeyListenerField;

   public static boolean preDispatchKeyEvent(View view, KeyEvent event) {
      WeakHashMap viewMap = ViewKeyEventHelper.viewMap;
      if (Build.VERSION.SDK_INT < 28) {
         ArrayList trackedViews = UnhandledKeyEventManager.trackedViews;
         // One manager per view, stored as a view tag and created on first use.
         UnhandledKeyEventManager manager = (UnhandledKeyEventManager)view.getTag(R.id.tag_unhandled_key_event_manager);
         if (manager == null) {
            manager = new UnhandledKeyEventManager();
            view.setTag(R.id.tag_unhandled_key_event_manager, manager);
         }

         Reference lastEvent = manager.lastEvent;
         // The weak reference to the last event lets an event passed in twice be processed once;
         // the second call falls through to false.
         if (lastEvent == null || lastEvent.get() != event) {
            manager.lastEvent = new WeakReference(event);
            if (manager.capturedKeys == null) {
               manager.capturedKeys = new SparseArray();
            }

            SparseArray capturedKeys = manager.capturedKeys;
            int index;
            Reference receiver;
            // Action 1 is ACTION_UP: the key captured on its down event is released here.
            if (event.getAction() == 1 && (index = capturedKeys.indexOfKey(event.getKeyCode())) >= 0) {
               receiver = (WeakReference)capturedKeys.valueAt(index);
               capturedKeys.removeAt(index);
            } else {
               receiver = null;
            }

            if (receiver == null) {
               // For down and other actions, and for an up whose key was not captured, the entry
               // is only looked up, not removed.
               receiver = (WeakReference)capturedKeys.get(event.getKeyCode());
            }

            if (receiver != null) {
               View target = (View)receiver.get();
               if (target != null && ViewCompat.isAttachedToWindow(target)) {
                  UnhandledKeyEventManager.onUnhandledKeyEvent(target);
               }

               // Any captured entry claims the event, even when its view has been collected or
               // detached and nothing was notified.
               return true;
            }
         }
      }

      return false;
   }

   public static boolean dispatchKeyEvent(KeyEventHandler handler, View view, Window.Callback callback, KeyEvent event) {
      if (handler == null) {
         return false;
      } else if (Build.VERSION.SDK_INT >= 28) {
         return handler.dispatchKeyEvent(event);
      } else if (callback instanceof Activity) {
         Activity activity = (Activity)callback;
         // Called first, before any handler sees the event.
         activity.onUserInteraction();
         Window window = activity.getWindow();
         // Feature 8 is the action bar, key code 82 is the menu key.
         if (window.hasFeature(8)) {
            ActionBar actionBar = activity.getActionBar();
            if (event.getKeyCode() == 82 && actionBar != null) {
               // A lookup failure leaves the method null, and the empty catch lets menu handling
               // fall through to the window.
               if (!onMenuKeyEventLookedUp) {
                  try {
                     onMenuKeyEventMethod = actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
                  } catch (NoSuchMethodException e) {
                  }

                  onMenuKeyEventLookedUp = true;
               }

               boolean handled = false;
               if (onMenuKeyEventMethod != null) {
                  try {
                     Object result = onMenuKeyEventMethod.invoke(actionBar, event);
                     if (result != null) {
                        // A null result counts as not handled; a Boolean true stops dispatch here.
                        handled = (Boolean)result;
                     }
                  } catch (IllegalAccessException e) {
                  } catch (InvocationTargetException e) {
                  }
               }

               if (handled) {
                  return true;
               }
            }
         }

         // The fallbacks run in order: the window's view hierarchy, then listeners registered to
         // run before it on the decor view, then KeyEvent.dispatch. That last step uses the
         // activity as receiver and the decor view's dispatcher state for long-press tracking.
         if (window.superDispatchKeyEvent(event)) {
            return true;
         } else {
            View decorView = window.getDecorView();
            if (ViewKeyEventHelper.dispatchBeforeHierarchy(decorView, event)) {
               return true;
            } else {
               KeyEvent.DispatcherState state;
               if (decorView != null) {
                  state = decorView.getKeyDispatcherState();
               } else {
                  state = null;
               }

               return event.dispatch(activity, state, activity);
            }
         }
      } else if (callback instanceof Dialog) {
         Dialog dialog = (Dialog)callback;
         DialogInterface.OnKeyListener listener;
         if (!dialogFieldLookedUp) {
            try {
               // The dialog's key listener is private, so it is read by reflection; setAccessible
               // must run before get, and the field is cached like the menu method.
               dialogKeyListenerField = Dialog.class.getDeclaredField("mOnKeyListener");
               dialogKeyListenerField.setAccessible(true);
            } catch (NoSuchFieldException e) {
            }

            dialogFieldLookedUp = true;
         }

         if (dialogKeyListenerField != null) {
            try {
               listener = (DialogInterface.OnKeyListener)dialogKeyListenerField.get(dialog);
            } catch (IllegalAccessException e) {
               listener = null;
            }
         } else {
            listener = null;
         }

         // The listener runs before the window, so it can consume a key before any view sees it.
         if (listener != null && listener.onKey(dialog, event.getKeyCode(), event)) {
            return true;
         } else {
            Window window = dialog.getWindow();
            if (window.superDispatchKeyEvent(event)) {
               return true;
            } else {
               View decorView = window.getDecorView();
               if (ViewKeyEventHelper.dispatchBeforeHierarchy(decorView, event)) {
                  return true;
               } else {
                  KeyEvent.DispatcherState state;
                  if (decorView != null) {
                     state = decorView.getKeyDispatcherState();
                  } else {
                     state = null;
                  }

                  return event.dispatch(dialog, state, dialog);
               }
            }
         }
      } else {
         boolean handled = false;
         // For any other callback, listeners before the hierarchy run first, and the handler runs
         // only if they did not consume the event.
         if (view != null && ViewKeyEventHelper.dispatchBeforeHierarchy(view, event)) {
            handled = true;
         }

         if (!handled && handler.dispatchKeyEvent(event)) {
            handled = true;
         }

         return handled;
      }
   }
}
