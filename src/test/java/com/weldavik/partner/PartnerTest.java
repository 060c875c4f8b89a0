/*
 * Checks how Partner turns the game's JSON strings for recharges and role reports into SDK and
 * native-game calls, using the call lists the stubs record.
 */
package com.weldavik.partner;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.snowfish.cn.ganga.helper.SFOnlineHelper;
import com.weldavik.jianghuyi.MainActivity;
import com.weldavik.libjianghu.ShadowPartner;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PartnerTest {

    /**
     * This is lenient org.json text with single quotes. The two %s placeholders fill the create
     * and upgrade flags.
     */
    private static final String ROLE = "{gameRoleID:'r1',gameRoleName:'n',gameRoleLevel:5,serverID:'s1',"
            + "serverName:'z',gameRoleBalance:9,vipLevel:2,roleCreateTime:'100',create:%s,upgrade:%s}";

    @Before
    public void setUp() {
        SFOnlineHelper.user = null;
        SFOnlineHelper.paid = false;
        // Each test needs an activity handed to Partner. With no account, this sign-in fails, and
        // its records are cleared below.
        Partner.partnerStartGame(Robolectric.buildActivity(MainActivity.class).setup().get());
        SFOnlineHelper.calls.clear();
        ShadowPartner.calls.clear();
    }

    @Test
    public void rechargePaysInFenAndTellsTheGame() {
        Partner.partnerRecharge("{id:'o1',price:6,goods:[1,'gold',60]}");
        SFOnlineHelper.paid = true;
        Partner.partnerRecharge("{id:'o2',price:2.3,goods:[1,'gold',60]}");
        // Price is expected in fen, so 6 becomes 600. As a double, 2.3 × 100 is
        // 229.99999999999997, so 230 needs rounding. Goods [1,'gold',60] give count 1 and the name
        // "60gold".
        assertEquals(asList(asList("pay", 600, "60gold", 1, "o1", ""), asList("pay", 230, "60gold", 1, "o2", "")),
                SFOnlineHelper.calls);
        assertEquals(asList(asList("weldavikQueryRecharge", "o1", "0", true),
                asList("weldavikQueryRecharge", "o2", "0", false)), ShadowPartner.calls);
    }

    @Test
    public void badRechargeStartsNoPayment() {
        // A goods array with fewer than three elements, or a missing price, must stop the order
        // before any call.
        Partner.partnerRecharge("{id:'o1',price:6,goods:[1,'gold']}");
        Partner.partnerRecharge("{id:'o1',goods:[1,'gold',60]}");
        assertTrue(SFOnlineHelper.calls.isEmpty());
        assertTrue(ShadowPartner.calls.isEmpty());
    }

    @Test
    public void roleReportSendsTypeAndRoleOrNothing() throws Exception {
        // 7000000 ms is 7000 s, the roleLevelMTime expected below.
        SystemClock.setCurrentTimeMillis(7000000);
        Partner.partnerGameRoleInfo(String.format(ROLE, true, true));
        Partner.partnerGameRoleInfo(String.format(ROLE, false, true));
        Partner.partnerGameRoleInfo(String.format(ROLE, false, false));
        String[] types = {"createrole", "levelup", "enterServer"};
        for (int i = 0; i < 3; i++) {
            // Each report leaves two records, setData then setRoleData, hence index 2 × i. Create
            // gives createrole, upgrade alone gives levelup, and neither gives enterServer.
            assertEquals(asList("setData", types[i]), SFOnlineHelper.calls.get(2 * i).subList(0, 2));
            assertEquals(new JSONObject("{roleId:'r1',roleName:'n',roleLevel:'5',zoneId:'s1',zoneName:'z',"
                    + "balance:'9',vip:'2',partyName:'无帮派',roleCTime:'100',roleLevelMTime:'7000'}").toString(),
                    new JSONObject((String) SFOnlineHelper.calls.get(2 * i).get(2)).toString());
            assertEquals(asList("setRoleData", "r1", "n", "5", "s1", "z"), SFOnlineHelper.calls.get(2 * i + 1));
        }
        SFOnlineHelper.calls.clear();
        // Renaming serverName removes a field the report needs, so nothing is sent.
        Partner.partnerGameRoleInfo(String.format(ROLE, true, true).replace("serverName", "server"));
        assertTrue(SFOnlineHelper.calls.isEmpty());
    }
}
