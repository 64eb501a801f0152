/* Stand-in for nhglib (io.github.movementspeed.nhglib), a 3D engine over libGDX; a plain stand-in written from the app's calls: it keeps state and passes messages, and renders nothing. */
package io.github.movementspeed.nhglib.core.messaging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/** Named message channels. */
public class Messaging {
    private final Map<String, Subject<Message>> channels = new HashMap<>();

    private synchronized Subject<Message> channel(String name) {
        Subject<Message> subject = channels.get(name);
        if (subject == null) {
            subject = PublishSubject.<Message>create().toSerialized();
            channels.put(name, subject);
        }
        return subject;
    }

    /** The messages sent from now on under any of these names. */
    public Observable<Message> get(String... names) {
        List<Observable<Message>> sources = new ArrayList<>();
        for (String name : names) sources.add(channel(name));
        return Observable.merge(sources);
    }

    public void send(Message message) {
        channel(message.name).onNext(message);
    }
}
