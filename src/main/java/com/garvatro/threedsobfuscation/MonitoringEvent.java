/*
 * Implements the event logger's Event as a monitoring record that holds a level, a property map, a
 * time and a type identifier taken from an EventType. The full constructor passes each argument,
 * with a decoded string, to the same native handler, then stores the level, the map, the time and
 * the identifier derived from the EventType through separate handlers. The shorter constructors
 * delegate to a five-argument form whose bit mask marks which arguments get defaults. Every getter
 * reads back through a native call instead of the public fields.
 */
package com.garvatro.threedsobfuscation;

import com.garvatro.eventlogger.domain.model.Event;
import com.garvatro.eventlogger.domain.model.MonitoringLevel;
import com.garvatro.threeds.Application;
import com.garvatro.threeds.LibApplication;

import java.util.Date;
import java.util.Map;

public class MonitoringEvent implements Event {
    public MonitoringLevel monitoringLevel;
    public Map<String, Object> properties;
    public Date time;
    public String typeIdentifier;

    /**
     * Uses the same handler index as getTypeIdentifier, so both return what that handler yields
     * for this event.
     */
    @Override
    public String asSummary() {
        return (String) LibApplication.invokeWithObject(this, 142);
    }

    @Override
    public MonitoringLevel getMonitoringLevel() {
        return (MonitoringLevel) LibApplication.invokeWithObject(this, 149);
    }

    @Override
    public Map<String, Object> getProperties() {
        return (Map) LibApplication.invokeWithObject(this, 45);
    }

    @Override
    public Date getTime() {
        return (Date) LibApplication.invokeWithObject(this, 97);
    }

    @Override
    public String getTypeIdentifier() {
        return (String) LibApplication.invokeWithObject(this, 142);
    }

    public MonitoringEvent(MonitoringLevel monitoringLevel, EventType eventType, Map<String, ?> properties, Date time) {
        LibApplication.acceptPair(monitoringLevel, Application.decodeString(""), 2);
        LibApplication.acceptPair(eventType, Application.decodeString(""), 2);
        LibApplication.acceptPair(properties, Application.decodeString(""), 2);
        LibApplication.acceptPair(time, Application.decodeString(""), 2);
        LibApplication.acceptPair(this, monitoringLevel, 54);
        LibApplication.acceptPair(this, properties, 34);
        LibApplication.acceptPair(this, time, 29);
        LibApplication.acceptPair(this, LibApplication.invokeWithObject(eventType, 106), 128);
    }

    public MonitoringEvent(MonitoringLevel monitoringLevel, EventType eventType, Map<String, ?> properties) {
        // Mask 8 sets only the date bit, so the date is defaulted and the given map is kept.
        this(monitoringLevel, eventType, properties, null, 8);
    }

    public MonitoringEvent(MonitoringLevel monitoringLevel, EventType eventType) {
        // Mask 12 is 4 | 8, so both the map and the date are replaced by defaults.
        this(monitoringLevel, eventType, null, null, 12);
    }

    public MonitoringEvent(MonitoringLevel monitoringLevel, EventType eventType, Map map, Date date, int i) {
        // Bit 4 replaces whatever map argument arrived with a freshly allocated one.
        if ((i & 4) != 0) {
            map = (Map) LibApplication.i_2(145);
        }
        // Bit 8 allocates a Date and initialises it through a second handler before it is stored.
        if ((i & 8) != 0) {
            date = (Date) LibApplication.i_2(8);
            LibApplication.acceptObject(date, 141);
        }
        // With the defaults filled in, the same argument checks and stores as in the four-argument
        // constructor follow.
        LibApplication.acceptPair(monitoringLevel, Application.decodeString(""), 2);
        LibApplication.acceptPair(eventType, Application.decodeString(""), 2);
        LibApplication.acceptPair(map, Application.decodeString(""), 2);
        LibApplication.acceptPair(date, Application.decodeString(""), 2);
        LibApplication.acceptPair(this, monitoringLevel, 54);
        LibApplication.acceptPair(this, map, 34);
        LibApplication.acceptPair(this, date, 29);
        LibApplication.acceptPair(this, LibApplication.invokeWithObject(eventType, 106), 128);
    }
}
