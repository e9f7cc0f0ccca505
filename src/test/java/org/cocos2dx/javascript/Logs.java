package org.cocos2dx.javascript;

import java.util.List;
import java.util.stream.Collectors;

import org.robolectric.shadows.ShadowLog;

/** The messages logged under one tag since the test began or the log was cleared. */
final class Logs {
    static List<String> messages(String tag) {
        // Only the message text is kept, in logging order.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }
}
