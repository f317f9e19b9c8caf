/*
 * Stores three messages for chat 7 out of id order and one for chat 8 through the repository, then
 * reads them back. The reads check that a chat's messages come newest first, that a nonzero
 * message id pages to the messages older than it, and that chats stay separate.
 */
package com.fenraria.huho.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.fenraria.huho.data.repository.DataStoreFactory;
import com.fenraria.huho.data.repository.RepositoryImpl;
import com.fenraria.huho.domain.models.ChatModel;
import com.fenraria.huho.domain.models.MessageModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The database keeps a chat's messages newest first and pages them by message id (cti). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageStoreTest {

    @Test
    public void keepsMessagesNewestFirstAndPagesByMessageId() {
        RepositoryImpl repository = new RepositoryImpl(new DataStoreFactory(RuntimeEnvironment.getApplication()));
        for (long id : new long[] {11, 13, 12}) {
            // toBlocking().first() waits for each put to emit before the next starts, so all four
            // rows exist before any read.
            repository.putMessage(message(7, id), new ChatModel(7)).toBlocking().first();
        }
        repository.putMessage(message(8, 14), new ChatModel(8)).toBlocking().first();

        assertEquals(List.of(13L, 12L, 11L), ids(repository.getMessages(7, 0).toBlocking().first()));
        // Paging from 13 returns only the ids below it, 12 and 11, and leaves 13 itself out.
        assertEquals(List.of(12L, 11L), ids(repository.getMessages(7, 13).toBlocking().first()));
        assertEquals(List.of(14L), ids(repository.getMessages(8, 0).toBlocking().first()));
    }

    private static MessageModel message(long chatId, long id) {
        MessageModel message = new MessageModel(id);
        message.setChatId(chatId);
        message.setText("text " + id);
        // The sending time equals the id, so ordering by either field gives the same expected
        // sequence.
        message.setSentAt(id);
        return message;
    }

    private static List<Long> ids(List<MessageModel> messages) {
        List<Long> ids = new ArrayList<>();
        for (MessageModel message : messages) {
            ids.add(message.getMessageId());
        }
        return ids;
    }
}
