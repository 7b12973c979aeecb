// Stand-in for the Bukkit API: registers listeners' @EventHandler methods and hands each event to them.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager
{
    private record Handler(Listener listener, Method method) {}

    private final List<Handler> handlers = new ArrayList<>();

    public void registerEvents(Listener listener, JavaPlugin plugin)
    {
        for (Method method : listener.getClass().getMethods())
        {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1)
            {
                handlers.add(new Handler(listener, method));
            }
        }
    }

    // Calls every registered handler whose parameter type accepts the event, in registration order.
    public void callEvent(Object event)
    {
        for (Handler handler : handlers)
        {
            if (handler.method().getParameterTypes()[0].isInstance(event))
            {
                try
                {
                    handler.method().invoke(handler.listener(), event);
                }
                catch (IllegalAccessException | InvocationTargetException ex)
                {
                    // A failing handler throws here and stops the handlers after it, unlike
                    // Bukkit, which logs the failure and goes on to the rest.
                    throw new IllegalStateException("handler " + handler.method() + " failed", ex.getCause() != null ? ex.getCause() : ex);
                }
            }
        }
    }
}
