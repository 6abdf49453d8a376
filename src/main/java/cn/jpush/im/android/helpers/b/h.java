/*
 * Turns a batch of server records into prompt messages in local conversations, after fetching the
 * profiles of the users those records name. The three-argument a adds each record's sender id to
 * userIds, and the two-argument a then requests exactly those ids through o.a. Only if every
 * profile comes back does it group the records and create one prompt per record in the matching
 * conversation. It then passes each group to d.a().b and reports code 0. With collectOnly set, the
 * prompts of a conversation are posted together as one OfflineMessageEvent instead of being handed
 * one by one to common.a_2.
 */
package cn.jpush.im.android.helpers.b;

import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.d.k;
import cn.jpush.im.android.e.j;
import cn.jpush.im.android.e.o;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class h extends b_2 {
	private static final String TAG;
	private static final String[] z;
	static  {
		// each literal is XOR-decoded with a repeating five-value key
		String[] encoded = new String[]{"", "", "", "", ""};
		String[] decoded = new String[5];
		for (int index = 0; index < encoded.length; index++) {
			char[] chars = encoded[index].toCharArray();
			int position = 0;
			while(position < chars.length) {
				byte key;
				switch(position % 5) {
				case 0:
					key = 90;
					break;
				case 1:
					key = 89;
					break;
				case 2:
					key = 64;
					break;
				case 3:
					key = 3;
					break;
				default:
					key = 38;
				}

				chars[position] = (char)(chars[position] ^ key);
				++position;
			}
			decoded[index] = (new String(chars)).intern();
		}

		z = decoded;
		TAG = h.class.getSimpleName();
	}
	/**
	 * Sender ids gathered across calls to the three-argument a. The set keeps insertion order,
	 * drops duplicates and is never cleared in this class, so it grows for the life of the
	 * instance.
	 */
	private Set<Long> userIds;
	/**
	 * When false, each prompt goes straight to common.a_2 and the early check in the two-argument
	 * a applies. When true, prompts are collected into one event per conversation and that check
	 * is skipped.
	 */
	private boolean collectOnly;

	public h(boolean collectOnly) {
		this.userIds = new LinkedHashSet();
		this.collectOnly = collectOnly;
	}

	/**
	 * Resolves the conversation for one group key and creates a prompt message per record in it. A
	 * multi-part key is resolved through the user whose id is its first part; a one-part key is
	 * read whole as a numeric conversation id.
	 */
	private void dispatchPrompts(String groupKey, List<cn.jpush.im.android.c.b.g.ae> records) {
		String[] parts = groupKey.split("");
		cn.jpush.im.android.b.h user = null;
		cn.jpush.im.android.b.c conversation;
		if(parts.length > 1) {
			// Long.parseLong throws NumberFormatException if this part is not a decimal number. A
			// null user leaves conversation null, so the whole group is skipped.
			user = k.a().a(Long.parseLong(parts[0]));
			if(user != null) {
				conversation = cn.jpush.im.android.d.b_2.a().a(user.getUserName(), user.getAppKey());
			} else {
				conversation = null;
			}
		} else {
			conversation = cn.jpush.im.android.d.b_2.a().a(Long.parseLong(parts[0]));
		}

		// With no matching conversation, the records of this group are dropped and no event is
		// posted.
		if(conversation != null) {
			ArrayList messages = new ArrayList();
			Iterator iterator = records.iterator();

			while(iterator.hasNext()) {
				cn.jpush.im.android.c.b.g.ae record = (cn.jpush.im.android.c.b.g.ae)iterator.next();
				StringBuilder builder = new StringBuilder();
				j.f(TAG, builder.append(z[2]).append(record.c()).toString());
				// For a one-part key the sender can differ per record, so the user is looked up
				// again for each one. For a multi-part key the user found above is reused.
				if(parts.length <= 1) {
					user = k.a().a(record.g());
				}

				String displayName = null;
				String userName = null;
				String appKey = null;
				// If the lookup found nothing, all three values stay null, and the string
				// concatenation below then begins with the text null.
				if(user != null) {
					displayName = user.getDisplayName();
					userName = user.getUserName();
					appKey = user.getAppKey();
				}

				// Every record of the group becomes a message in the same conversation, carrying
				// record.x() and record.c() through unchanged.
				Message message = conversation.a(new PromptContent(displayName + z[3], PromptContent.PromptType.app_rprbs), "", userName, appKey, record.x(), record.c(), "");
				if(!this.collectOnly) {
					cn.jpush.im.android.common.a_2.a();
					cn.jpush.im.android.common.a_2.a(0, z[0], message);
				} else {
					messages.add(message);
				}
			}

			// messages is filled only when collectOnly is set, so only that mode posts an event
			// here.
			if(!messages.isEmpty()) {
				OfflineMessageEvent event = new OfflineMessageEvent(conversation, messages);
				EventBus.getDefault().post(event);
				return;
			}
		}

	}

	/**
	 * True only for the code 999.
	 */
	static boolean a(int code) {
		return code == 999;
	}

	@Override
	protected final void a(String groupKey, List<cn.jpush.im.android.c.b.g.ae> records, int code) {
		Iterator iterator = records.iterator();

		while(iterator.hasNext()) {
			cn.jpush.im.android.c.b.g.ae record = (cn.jpush.im.android.c.b.g.ae)iterator.next();
			this.userIds.add(Long.valueOf(record.g()));
		}

	}

	@Override
	protected final void a(final List<cn.jpush.im.android.c.b.g.ae> records, final BasicCallback callback) {
		// records.get(0) needs a non-empty list, or it throws IndexOutOfBoundsException. When not
		// collecting and d.a().a(0L, first record's c()) is true, the callback gets code 0 at once
		// and nothing is fetched or created.
		if(!this.collectOnly && cn.jpush.im.android.d.d.a().a(0L, records.get(0).c())) {
			j.d(TAG, z[1] + records.get(0).c());
			cn.jpush.im.android.e.d.a(callback, 0, z[0]);
		} else {
			// All collected ids are fetched in one call, and the grouping and dispatching below
			// run only inside its callback.
			o.a(this.userIds, new GetUserInfoListCallback() {
				private static final String[] z;

				static {
					String[] encoded = new String[]{"", ""};
					String[] decoded = new String[2];
					for (int index = 0; index < encoded.length; index++) {
						char[] chars = encoded[index].toCharArray();
						int position = 0;
						while(position < chars.length) {
							byte key;
							switch(position % 5) {
							case 0:
								key = 89;
								break;
							case 1:
								key = 81;
								break;
							case 2:
								key = 34;
								break;
							case 3:
								key = 15;
								break;
							default:
								key = 53;
							}

							chars[position] = (char)(chars[position] ^ key);
							++position;
						}
						decoded[index] = (new String(chars)).intern();
					}

					z = decoded;
				}

				@Override
				public final void gotResult(int code, String responseMessage, List<UserInfo> userInfos) {
					// The batch succeeds only if the list is non-null and its size equals the
					// number of collected ids. For example, 3 ids and 2 returned profiles fail the
					// whole batch with code 871105, and no prompts are made.
					if(userInfos != null && userInfos.size() == h.this.userIds.size()) {
						// group the records by sender or by group id
						HashMap grouped = new HashMap();
						Iterator iterator = records.iterator();

						while(iterator.hasNext()) {
							cn.jpush.im.android.c.b.g.ae record = (cn.jpush.im.android.c.b.g.ae)iterator.next();
							StringBuilder builder;
							// Records with v() of zero are keyed by sender g() plus a suffix, and
							// others by v() alone. For example, two records from sender 7 with v()
							// 0 share one list, while records with v() 42 share another whatever
							// their senders.
							if(record.v() == 0L) {
								builder = new StringBuilder();
								builder.append(record.g());
								builder.append(h.z[4]);
							} else {
								builder = new StringBuilder();
								builder.append(record.v());
							}

							String groupKey = builder.toString();
							List group = (List)grouped.get(groupKey);
							if(group == null) {
								group = new ArrayList();
							}

							group.add(record);
							// Putting the list back matters only when it was just created; for an
							// existing list it replaces the entry with itself.
							grouped.put(groupKey, group);
						}

						Iterator entries = grouped.entrySet().iterator();

						// HashMap iteration order is unspecified, so groups are dispatched in no
						// fixed order.
						while(entries.hasNext()) {
							Map.Entry entry = (Map.Entry)entries.next();
							h.this.dispatchPrompts((String)entry.getKey(), (List)entry.getValue());
							// Each group goes to d.a().b only after its prompts have been
							// dispatched.
							cn.jpush.im.android.d.d.a().b(0L, (Collection)entry.getValue());
						}

						cn.jpush.im.android.e.d.a(callback, 0, z[1]);
					} else {
						cn.jpush.im.android.e.d.a(callback, 871105, z[0]);
					}

				}
			});
		}
	}
}
