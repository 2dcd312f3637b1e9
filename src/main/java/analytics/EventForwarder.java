/*
 * Routes measurement events to a connector listener. The constructor's kind decides both how
 * target is cast and what is sent, so the target's class must match the kind or the cast in
 * onEvent throws ClassCastException.
 */
package analytics;

import android.os.Bundle;

import app.support.NameTranslation;

import app.bridge.ListenerHolder;

import events.EventSubscription;

import coroutine.context.EventNames;

import measurement.EventListener;

public final class EventForwarder implements EventListener {
   public final int kind;
   public final Object target;

   public EventForwarder(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   // kind 0 reports subscribed event names, any other kind reports the whole event
   @Override
   public final void onEvent(long timestamp, Bundle params, String origin, String name) {
      switch(this.kind) {
      case 0:
         EventSubscription subscription = (EventSubscription)this.target;
         if (subscription.eventNames.contains(name)) {
            Bundle message = new Bundle();
            String translated = NameTranslation.translate(name, EventNames.source, EventNames.target);
            // Falls back to the raw event name when translation returns null, so a subscribed
            // event is always reported under some name.
            message.putString("events", translated != null ? translated : name);
            ((connector.ConnectorListener)subscription.listener).onMessage(2, message);
         }
         break;
      default:
         if (origin != null) {
            if (EventFilters.excludedEvents.contains(name)) {
               return;
            }

            // Type 3 messages carry the name, the timestamp and the params bundle as received;
            // events with a null origin or an excluded name never reach this point.
            Bundle message = new Bundle();
            message.putString("name", name);
            message.putLong("timestampInMillis", timestamp);
            message.putBundle("params", params);
            ((connector.ConnectorListener)((ListenerHolder)this.target).listener).onMessage(3, message);
         }
      }

   }
}
