/*
 * Drives h with a batch of two records in the mode its boolean chooses. The test checks the events
 * that reach an EventBus subscriber and the code passed to a mocked BasicCallback. Collect mode is
 * expected to post one OfflineMessageEvent, while the other mode posts each message separately. A
 * batch handled a second time must answer at once with no new events, and a record whose sender
 * was never seeded must answer with an error code and post nothing.
 */
package cn.jpush.im.android.helpers.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.b.c;
import cn.jpush.im.android.c.b.g.ae;
import cn.jpush.im.android.d.b_2;
import cn.jpush.im.android.d.k;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.api.BasicCallback;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The hidden strings of h are empty here: a prompt's text is the display name alone, and a group
 * key is split into single characters, so these records use one-digit group ids and stay in
 * group conversations.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflinePromptTest {
    /**
     * A fresh list per test, since JUnit builds a new instance for each test method; it receives
     * every object posted while this instance is registered.
     */
    private final List<Object> events = new ArrayList<>();
    private final BasicCallback callback = mock(BasicCallback.class);

    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    @Before
    public void register() {
        // Registered before each test and unregistered after it, so a finished test instance stops
        // receiving events from the shared default bus.
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    private static List<ae> records(long firstId, long groupId) {
        // Seeds k and b_2 before the records are built; the values given here are what the collect
        // test reads back as from name u3, prompt text Three and the conversation for groupId.
        k.a().a(new cn.jpush.im.android.b.h(3, "u3", "key", "Three"));
        b_2.a().a(new c(groupId));
        // Two records whose first arguments are firstId and firstId + 1, so a batch built from 100
        // holds 100 and 101.
        return Arrays.asList(new ae(firstId, 3, groupId, 1000), new ae(firstId + 1, 3, groupId, 1001));
    }

    /** Collects the records' senders, then handles the batch, as the SDK drives a helper. */
    private h handle(boolean collectOnly, List<ae> records) {
        h helper = new h(collectOnly);
        helper.a("", records, 0);
        helper.a(records, callback);
        return helper;
    }

    @Test
    public void collectModePostsOneOfflineEvent() {
        handle(true, records(100, 7));
        // 0 with an empty string is the answer expected on success.
        verify(callback).gotResult(0, "");
        OfflineMessageEvent event = (OfflineMessageEvent) events.get(0);
        assertEquals(1, events.size());
        assertSame(b_2.a().a(7), event.getConversation());
        // Index 1 is the second record, so its server message id is firstId + 1 = 101.
        Message message = event.getOfflineMessageList().get(1);
        assertEquals("Three", message.getContent().getPromptText());
        assertEquals(PromptContent.PromptType.app_rprbs, message.getContent().getPromptType());
        assertEquals("u3", message.getFromName());
        assertEquals(101, message.getServerMessageId());
        // The test expects d's check with 0 and 101 to hold once the batch has been handled.
        assertTrue(cn.jpush.im.android.d.d.a().a(0, 101));
    }

    @Test
    public void dispatchModeSendsEachAndHandledBatchesEndAtOnce() {
        List<ae> records = records(200, 8);
        h helper = handle(false, records);
        // Two events, one per record, instead of a single batch event; the second is a Message
        // with id 200 + 1 = 201.
        assertEquals(2, events.size());
        assertEquals(201, ((Message) events.get(1)).getServerMessageId());

        BasicCallback again = mock(BasicCallback.class);
        // The same records go in again with a new callback, which must get 0 at once while the
        // event count stays at 2.
        helper.a(records, again);
        verify(again).gotResult(0, "");
        assertEquals(2, events.size());
    }

    @Test
    public void missingUserInfosAnswer871105() {
        // This test never calls records, so nothing is seeded for the value 4 in this record,
        // unlike the 3 used there; the callback must get 871105 and no event may be posted.
        handle(true, Arrays.asList(new ae(300, 4, 9, 1000)));
        verify(callback).gotResult(871105, "");
        assertTrue(events.isEmpty());
    }
}
