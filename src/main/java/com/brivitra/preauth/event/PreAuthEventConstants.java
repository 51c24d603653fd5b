/*
 * Shared names for the pre-auth wait messages: producer group, topic, message tag and a consumer
 * group.
 */
package com.brivitra.preauth.event;

public class PreAuthEventConstants {

    public static final String PRODUCER_GROUP = "PRE_AUTH_EVENT_GROUP";
    public static final String TOPIC = "PRE_AUTH_TOPIC";
    public static final String TAGS_PRE_AUTH_WAIT = "PRE_AUTH_WAIT";
    public static final String CONSUMER_PRE_AUTH_GROUP_WAIT = "PRE_AUTH_EVENT_GROUP_WAIT";
    
}
