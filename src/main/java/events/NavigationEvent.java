package events;

/**
 * Posted on the event bus when a details screen opens another item.
 */
public class NavigationEvent {
}
