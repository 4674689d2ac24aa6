package ads.events;

public interface EventListener {
    void onEvent(AdEvent event);
}
