/*
 * Parses one JSON reply through Utils.paserData and reads it back through getters: bat_con as
 * isOnRule, so_chia as getDiv, positions_c as getPositionsC. A null body gives null.
 */
package com.galmeria.xocdiamoi20212022.vina.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galmeria.xocdiamoi20212022.vina.model.ResponseData;

import org.junit.Test;

public class UtilsTest {

    @Test
    public void aServerReplyIsParsedAndNullGivesNull() {
        ResponseData reply = Utils.getInstance()
                .paserData("{\"status\":200,\"data\":{\"bat_con\":true,\"so_chia\":3,\"positions_c\":\"1,4\"}}");
        assertEquals(200, reply.getStatus());
        assertTrue(reply.getData().isOnRule());
        assertEquals(3, reply.getData().getDiv());
        assertEquals("1,4", reply.getData().getPositionsC());
        assertNull(Utils.getInstance().paserData(null));
    }
}
