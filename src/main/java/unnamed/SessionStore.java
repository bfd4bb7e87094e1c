/*
 * Persists performance sessions with their event logs and match rows in SQLite, and manages the
 * trusted-connection check-in features: pings, safety sessions and the sharing permissions that
 * gate them. Local actions such as sending a ping, answering one, checking in or ending a safety
 * session first write a local row and then queue a JSON message through
 * FriendSessionStore.enqueueOutbox. The handle* methods do the reverse for messages from a
 * connection: they validate fields, permission and acceptance, then write rows without throwing.
 * Both listing methods for pings and safety sessions call expireStale first, so callers see
 * expired and ended states without a separate sweep.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;

public final class SessionStore {
    /**
     * The single helper behind every read and write here; it also supplies the context for alarms
     * and the item lookup used when building shared text.
     */
    public final DatabaseHelper dbHelper;
    public SessionStore(DatabaseHelper dbHelper){this.dbHelper=dbHelper;}

    /**
     * A PerfSession is built from a cursor over exactly these columns in this order, so reordering
     * or inserting a name shifts the index of every column after it.
     */
    static final String PERF_SESSION_COLS="id,activity_type,state,title,created_at,zone,started_at,started_elapsed,ended_at,distance_meters,mode,playlist,readiness,focus,stress,fatigue,confidence,rpe,notes,photo_uri,ended_elapsed";
    
    public PerfSession getPerfSession(String id){
        // The id is bound as a parameter, and because id is the primary key at most one row can
        // match.
        try(Cursor c=dbHelper.getReadableDatabase().query("perf_session",PERF_SESSION_COLS.split(","),"id=?",new String[]{id},null,null,null)){
            return c.moveToFirst()?new PerfSession(c):null;
        }
    }

    /** Every performance session, newest first. */
    public ArrayList<PerfSession> listPerfSessions(){
        ArrayList<PerfSession> sessions=new ArrayList<>();
        try(Cursor c=dbHelper.getReadableDatabase().query("perf_session",PERF_SESSION_COLS.split(","),null,null,null,null,"created_at DESC")){
            while(c.moveToNext())sessions.add(new PerfSession(c));
        }
        return sessions;
    }
    
    /**
     * Columns read into a RocketMatch; session_id and recorded_at are left out, and recorded_at is
     * used only for ordering.
     */
    static final String ROCKET_MATCH_COLS="id,win,own_score,opponent_score,overtime,playlist,player_score,goals,assists,saves,shots,demos,rank_before,rank_after,notes";
    
    /**
     * Every statement uses IF NOT EXISTS, so this can run on each database open without failing on
     * tables that already exist. The ON DELETE CASCADE clauses only remove child rows when SQLite
     * foreign key enforcement is on for the connection.
     */
    public static void createTables(SQLiteDatabase db){
        // The partial unique index lets many events share a null command_id, but a second event
        // with the same non-null command_id in one session is rejected, which makes command ids
        // usable for deduplication.
        UiStateHelpers.executeStatements(db,
                "CREATE TABLE IF NOT EXISTS perf_session(id TEXT PRIMARY KEY,activity_type TEXT NOT NULL,state TEXT NOT NULL,title TEXT NOT NULL,created_at INTEGER NOT NULL,zone TEXT NOT NULL,started_at INTEGER,started_elapsed INTEGER,ended_at INTEGER,distance_meters REAL,mode TEXT,playlist TEXT,readiness INTEGER,focus INTEGER,stress INTEGER,fatigue INTEGER,confidence INTEGER,rpe INTEGER,notes TEXT,photo_uri TEXT,ended_elapsed INTEGER)",
                "CREATE TABLE IF NOT EXISTS perf_event(id TEXT PRIMARY KEY,session_id TEXT NOT NULL,type TEXT NOT NULL,occurred_at INTEGER NOT NULL,command_source TEXT NOT NULL,command_id TEXT,label TEXT,FOREIGN KEY(session_id) REFERENCES perf_session(id) ON DELETE CASCADE)",
                "CREATE UNIQUE INDEX IF NOT EXISTS perf_event_command ON perf_event(session_id,command_id) WHERE command_id IS NOT NULL",
                "CREATE INDEX IF NOT EXISTS perf_event_session ON perf_event(session_id,occurred_at)");
        UiStateHelpers.executeStatements(db,
                "CREATE TABLE IF NOT EXISTS perf_physiology(id TEXT PRIMARY KEY,session_id TEXT NOT NULL,phase TEXT NOT NULL,kind TEXT NOT NULL,value INTEGER NOT NULL,captured_at INTEGER NOT NULL,source TEXT NOT NULL,quality REAL,FOREIGN KEY(session_id) REFERENCES perf_session(id) ON DELETE CASCADE)",
                "CREATE INDEX IF NOT EXISTS perf_physiology_session ON perf_physiology(session_id,captured_at)",
                "CREATE TABLE IF NOT EXISTS perf_recovery(id TEXT PRIMARY KEY,session_id TEXT NOT NULL,started_at INTEGER NOT NULL,window_seconds INTEGER NOT NULL,start_bpm INTEGER,end_bpm INTEGER,source TEXT NOT NULL,quality REAL,FOREIGN KEY(session_id) REFERENCES perf_session(id) ON DELETE CASCADE)",
                "CREATE TABLE IF NOT EXISTS perf_subjective(id TEXT PRIMARY KEY,session_id TEXT NOT NULL,key TEXT NOT NULL,rating INTEGER,text TEXT,recorded_at INTEGER NOT NULL,FOREIGN KEY(session_id) REFERENCES perf_session(id) ON DELETE CASCADE)");
        db.execSQL("CREATE TABLE IF NOT EXISTS perf_attachment(id TEXT PRIMARY KEY,session_id TEXT NOT NULL,kind TEXT NOT NULL,uri TEXT NOT NULL,added_at INTEGER NOT NULL,caption TEXT,FOREIGN KEY(session_id) REFERENCES perf_session(id) ON DELETE CASCADE)");
        // Unlike the other tables, match rows get an autoincrementing integer id rather than a
        // UUID string, and overtime defaults to 0 when it is not given.
        db.execSQL("CREATE TABLE IF NOT EXISTS rocket_match(id INTEGER PRIMARY KEY AUTOINCREMENT,session_id TEXT NOT NULL,recorded_at INTEGER NOT NULL,win INTEGER NOT NULL,own_score INTEGER NOT NULL,opponent_score INTEGER NOT NULL,overtime INTEGER NOT NULL DEFAULT 0,playlist TEXT,player_score INTEGER,goals INTEGER,assists INTEGER,saves INTEGER,shots INTEGER,demos INTEGER,rank_before TEXT,rank_after TEXT,notes TEXT,FOREIGN KEY(session_id) REFERENCES perf_session(id) ON DELETE CASCADE)");
        db.execSQL("CREATE INDEX IF NOT EXISTS rocket_match_session ON rocket_match(session_id,recorded_at)");
    }
    
    /**
     * Any exception is swallowed, including the one SQLite raises when the column already exists,
     * so the call can be repeated across upgrades. The name and definition are concatenated
     * straight into the statement.
     */
    public static void addTrustedColumn(SQLiteDatabase db,String name,String def){
        try{db.execSQL("ALTER TABLE trusted_permissions ADD COLUMN "+name+" "+def);}catch(Exception ignored){}
    }
    
    /**
     * The event gets a fresh random id and the current wall-clock time. command_source is always
     * TOUCH. A repeated non-null commandId for the same session makes insertOrThrow throw, because
     * of the unique index.
     */
    public static void insertPerfEvent(SQLiteDatabase db,String sessionId,String type,String commandId,String label){
        ContentValues v=new ContentValues();
        v.put("id",UUID.randomUUID().toString());
        v.put("session_id",sessionId);
        v.put("type",type);
        v.put("occurred_at",System.currentTimeMillis());
        v.put("command_source","TOUCH");
        v.put("command_id",commandId);
        v.put("label",label);
        db.insertOrThrow("perf_event",null,v);
    }
    
    static final int MAX_FIELD=400;
    /**
     * Null becomes an empty string. Otherwise the value is trimmed and cut to at most max
     * characters: for example, max 3 and "  abcd " give "abc", and max 0 gives "".
     */
    public static String truncate(int max,String value){return (value==null?"":value.trim()).substring(0,Math.min(max,value==null?0:value.trim().length()));}
    
    static final String STATUS_OK="I\u2019m OK", STATUS_LATER="Check again later";
    /**
     * Anything other than an exact match of the later status, including null or unknown text,
     * collapses to the OK status, so stored and sent statuses are always one of the two.
     */
    public static String sanitizeStatus(String v){return STATUS_LATER.equals(v)?STATUS_LATER:STATUS_OK;}
    
    /**
     * The only three ping answers accepted; respondToPing and handlePingResponse turn any other
     * text into an empty response and then drop it.
     */
    static final String PING_GOOD="I\u2019m good \ud83d\udc4d", PING_LATER="Check back later", PING_CALL="Call me";
    
    /**
     * Snapshots the safety session's fields into a JSON payload and queues it keyed by the safety
     * id. A JSON error part way leaves a partly filled payload that is still queued.
     */
    public void logSafetyEvent(SafetySession safety,String type){
        JSONObject payload=new JSONObject();
        try{payload.put("type",type).put("safetyId",safety.safetyId).put("started",safety.started).put("ends",safety.ends).put("interval",safety.intervalMs).put("lastCheckin",safety.lastCheckin).put("status",safety.statusText).put("shareItem",safety.shareItem).put("shareLast",safety.shareLast).put("shareAmount",safety.shareAmount).put("detail",safety.detail);}catch(Exception ignored){}
        FriendSessionStore.enqueueOutbox(dbHelper.getWritableDatabase(),safety.sessionId,"SAFETY",safety.safetyId,payload.toString());
    }

    public void respondToPing(String pingId,String response){
        ReferenceHolder ping=findTrustedPing(pingId);
        // Only an inbound ping that is still RECEIVED and not yet past its expiry can be answered;
        // a second answer is ignored because the state is then RESPONDED.
        if(ping==null||!"IN".equals(ping.direction)||!"RECEIVED".equals(ping.state)||ping.expires<System.currentTimeMillis())return;
        if(!PING_GOOD.equals(response)&&!PING_LATER.equals(response)&&!PING_CALL.equals(response))response="";
        if(response.isEmpty())return;
        ContentValues v=new ContentValues();v.put("state","RESPONDED");v.put("response",response);v.put("updated",System.currentTimeMillis());
        // The local row is updated before the message is queued, so the outbox entry always
        // follows a recorded answer.
        dbHelper.getWritableDatabase().update("trusted_pings",v,"ping_id=?",new String[]{pingId});
        JSONObject m=new JSONObject();
        try{m.put("type","PING_RESPONSE").put("pingId",pingId).put("response",response).put("time",System.currentTimeMillis());}catch(Exception ignored){}
        // The response goes to the session that the ping row belongs to, not to one chosen by the
        // caller.
        FriendSessionStore.enqueueOutbox(dbHelper.getWritableDatabase(),ping.sessionId,"PING_RESPONSE",pingId,m.toString());
    }

    /** Asks the connection "You good?": the ping is kept as SENT and queued; it lives the two hours a receiver allows. */
    public void sendPing(String sessionId){
        long now=System.currentTimeMillis();
        String pingId=UUID.randomUUID().toString();
        // The expiry is computed as created plus 2 hours, which is exactly the longest window
        // handleIncomingPing accepts; the same value is written into the message.
        dbHelper.getWritableDatabase().insert("trusted_pings",null,createPingValues(pingId,sessionId,"OUT","SENT",now,now+2*60*60_000L));
        JSONObject m=new JSONObject();
        try{m.put("type","PING").put("pingId",pingId).put("created",now).put("expires",now+2*60*60_000L);}catch(Exception ignored){}
        FriendSessionStore.enqueueOutbox(dbHelper.getWritableDatabase(),sessionId,"PING",pingId,m.toString());
    }
    
    /**
     * Builds the base row for a new session: a random UUID id and state DRAFT. Optional columns
     * are left absent, so they are stored as NULL.
     */
    public static ContentValues createSessionValues(long nowMillis,String activityType,String title,String zone){
        ContentValues v=new ContentValues();
        v.put("id",UUID.randomUUID().toString());
        v.put("activity_type",activityType);
        v.put("state","DRAFT");
        v.put("title",title);
        v.put("created_at",nowMillis);
        v.put("zone",zone);
        return v;
    }

    public static ContentValues createPingValues(String pingId,String sessionId,String direction,String state,long created,long expires){
        ContentValues v=new ContentValues();
        v.put("ping_id",pingId);
        v.put("session_id",sessionId);
        v.put("direction",direction);
        v.put("state",state);
        v.put("response","");
        v.put("created",created);
        v.put("expires",expires);
        // updated starts equal to created and changes only when the state does.
        v.put("updated",created);
        return v;
    }
    
    /**
     * insertOrThrow throws on a constraint failure before any event is written, so a CREATED event
     * exists only for a stored session. The event gets its own random command id, and the row is
     * then read back so the caller gets column defaults as stored.
     */
    public PerfSession insertSession(ContentValues v){
        dbHelper.getWritableDatabase().insertOrThrow("perf_session",null,v);
        insertPerfEvent(dbHelper.getWritableDatabase(),v.getAsString("id"),"CREATED",UUID.randomUUID().toString(),"Session created");
        return getPerfSession(v.getAsString("id"));
    }

    public PerfSession createSprintSession(double distanceM,int readiness,long now,String zone){
        // Whole distances drop the decimal part: 100.0 gives a title ending "100 m", while 100.5
        // keeps "100.5 m".
        ContentValues v=createSessionValues(now,"SPRINT","Sprint \u00b7 "+(distanceM==Math.rint(distanceM)?((int)distanceM)+"":String.valueOf(distanceM))+" m",zone);
        v.put("distance_meters",distanceM);
        // A readiness of 0 or below is treated as not given and stays NULL.
        if(readiness>0)v.put("readiness",readiness);
        return insertSession(v);
    }

    /** Moves a session from one state to another; a command id that was already recorded is ignored. */
    public void transitionSession(String sessionId,String fromState,String toState,String commandId,long nowMillis,long elapsedMillis){
        SQLiteDatabase db=dbHelper.getWritableDatabase();
        db.beginTransaction();
        try{
            // With a command id, a repeated command is detected from the event log. Without one,
            // every call tries the transition and nothing is deduplicated.
            if(commandId!=null){
                boolean seen;
                try(Cursor c=db.rawQuery("SELECT 1 FROM perf_event WHERE session_id=? AND command_id=? LIMIT 1",new String[]{sessionId,commandId})){
                    seen=c.moveToFirst();
                }
                // Marking the transaction successful before returning lets the finally block
                // commit the empty transaction instead of rolling it back.
                if(seen){db.setTransactionSuccessful();return;}
            }
            ContentValues v=new ContentValues();
            v.put("state",toState);
            // Entering ACTIVE stamps both the wall-clock and the elapsed start, and entering
            // RECOVERY or CANCELLED stamps the end pair, so duration can be computed from the
            // elapsed values independent of clock changes.
            if("ACTIVE".equals(toState)){v.put("started_at",nowMillis);v.put("started_elapsed",elapsedMillis);}
            if("RECOVERY".equals(toState)||"CANCELLED".equals(toState)){v.put("ended_at",nowMillis);v.put("ended_elapsed",elapsedMillis);}
            // The state guard makes the update a compare-and-set: if the session is not in
            // fromState, zero rows change and no event is logged. For example, a DRAFT-to-ACTIVE
            // call on a session that is already ACTIVE does nothing.
            if(db.update("perf_session",v,"id=? AND state=?",new String[]{sessionId,fromState})==1)insertPerfEvent(db,sessionId,toState,commandId,toState);
            db.setTransactionSuccessful();
        }finally{db.endTransaction();}
    }
    
    /**
     * Ends every ACTIVE safety row of the session in one update without sending any message,
     * unlike endSafetySession.
     */
    public void endActiveSafetySessions(String sessionId){ContentValues v=new ContentValues();v.put("state","ENDED");v.put("updated",System.currentTimeMillis());dbHelper.getWritableDatabase().update("safety_sessions",v,"session_id=? AND state='ACTIVE'",new String[]{sessionId});}

    public void endSafetySession(String safetyId){
        SafetySession safety=findSafetySession(safetyId);
        // Only this device's own active safety sessions (direction OUT) can be ended here;
        // incoming ones end through a SAFETY_END message.
        if(safety==null||!"OUT".equals(safety.direction)||!"ACTIVE".equals(safety.state))return;
        ContentValues v=new ContentValues();v.put("state","ENDED");v.put("updated",System.currentTimeMillis());
        dbHelper.getWritableDatabase().update("safety_sessions",v,"safety_id=?",new String[]{safetyId});
        // The row is read again after the update, so the queued payload carries the stored values
        // rather than the copy read before it.
        logSafetyEvent(findSafetySession(safetyId),"SAFETY_END");
    }

    public void expireStale(){
        long now=System.currentTimeMillis();
        ContentValues v=new ContentValues();v.put("state","EXPIRED");v.put("updated",now);
        // Every ping not RESPONDED whose expiry has passed becomes EXPIRED; rows already EXPIRED
        // match again and only get a newer updated time.
        dbHelper.getWritableDatabase().update("trusted_pings",v,"state<>? AND expires<?",new String[]{"RESPONDED",String.valueOf(now)});
        ContentValues s=new ContentValues();s.put("state","ENDED");s.put("updated",now);
        // Safety sessions past their end time become ENDED without any outbox message.
        dbHelper.getWritableDatabase().update("safety_sessions",s,"state='ACTIVE' AND ends<?",new String[]{String.valueOf(now)});
    }

    /**
     * Looks up the connection through a fresh FriendSessionStore on each call; a missing
     * connection counts as not accepted.
     */
    public boolean isAccepted(String sessionId){FriendSessionStore fs=new FriendSessionStore(dbHelper);ConnectedSession s=fs.getSession(sessionId);return s!=null&&"ACCEPTED".equals(s.state);}
    
    public static void putOptionalInt(ContentValues v,String key,Integer value){if(value!=null)v.put(key,value);}
    
    /**
     * Keeps SQL NULL apart from 0, since getInt alone would not show the difference.
     */
    public static Integer getNullableInteger(Cursor c,int index){return c.isNull(index)?null:c.getInt(index);}
    public static Long getNullableLong(Cursor c,int index){return c.isNull(index)?null:c.getLong(index);}

    public ArrayList<RocketMatch> listRocketMatches(String sessionId){
        ArrayList<RocketMatch> list=new ArrayList<>();
        // Matches come back oldest first, by recorded_at.
        try(Cursor c=dbHelper.getReadableDatabase().query("rocket_match",ROCKET_MATCH_COLS.split(","),"session_id=?",new String[]{sessionId},null,null,"recorded_at")){
            while(c.moveToNext())list.add(new RocketMatch(c));
        }
        return list;
    }

    // only these column names may be placed into the query below
    private static final Set<String> PERMISSION_COLUMNS=new HashSet<>(Arrays.asList("shared_logs","include_amounts","include_notes","include_vitals","checkins","safety"));
    public boolean hasPermission(String sessionId,String permission){
        // A name outside the allowed set is refused before any SQL is built.
        if(!PERMISSION_COLUMNS.contains(permission))return false;
        try(Cursor c=dbHelper.getReadableDatabase().rawQuery("SELECT "+permission+" FROM trusted_permissions WHERE session_id=?",new String[]{sessionId})){
            // With no permissions row, every permission counts as granted except include_vitals,
            // which matches the defaults that getTrustedPermissions returns.
            return c.moveToFirst()?c.getInt(0)!=0:!"include_vitals".equals(permission);
        }
    }

    public void handleIncomingPing(String sessionId,JSONObject body){
        SQLiteOpenHelper helper=dbHelper;
        try{
            String pingId=body.getString("pingId");
            long now=System.currentTimeMillis();
            long created=body.getLong("created"),expires=body.getLong("expires");
            // A pingId that does not parse as a UUID makes the message be dropped.
            boolean validId;try{java.util.UUID.fromString(pingId);validId=true;}catch(Exception e){validId=false;}
            // Rejects the message unless checkins are allowed and the connection is accepted,
            // created is at most 5 minutes ahead of the local clock, the ping has not expired, and
            // expires lies 0 to 2 hours after created. For example, created=now and expires=now+3h
            // is refused.
            if(!validId||!hasPermission(sessionId,"checkins")||!isAccepted(sessionId)||created>now+5*60_000L||expires<=now||expires<created||expires-created>2*60*60_000L)return;
            // CONFLICT_IGNORE makes a redelivered ping a no-op: the insert returns -1 and no
            // second receipt is queued.
            long inserted=helper.getWritableDatabase().insertWithOnConflict("trusted_pings",null,createPingValues(pingId,sessionId,"IN","RECEIVED",created,expires),SQLiteDatabase.CONFLICT_IGNORE);
            if(inserted==-1)return;
            JSONObject receipt=new JSONObject().put("type","PING_RECEIPT").put("pingId",pingId).put("time",now);
            FriendSessionStore.enqueueOutbox(helper.getWritableDatabase(),sessionId,"PING_RECEIPT",pingId,receipt.toString());
        }catch(Exception ignored){}
    }

    public void handlePingReceipt(String sessionId,JSONObject body){
        String pingId=body.optString("pingId");
        // Non-UUID ids are dropped before touching the database.
        try{java.util.UUID.fromString(pingId);}catch(Exception e){return;}
        ContentValues v=new ContentValues();v.put("state","RECEIVED");v.put("updated",System.currentTimeMillis());
        // Only a SENT ping moves to RECEIVED, so a late receipt cannot move a RESPONDED or EXPIRED
        // ping back.
        dbHelper.getWritableDatabase().update("trusted_pings",v,"ping_id=? AND session_id=? AND state=?",new String[]{pingId,sessionId,"SENT"});
    }

    public void handlePingResponse(String sessionId,JSONObject body){
        String pingId=body.optString("pingId"),response=body.optString("response");
        if(!PING_GOOD.equals(response)&&!PING_LATER.equals(response)&&!PING_CALL.equals(response))response="";
        try{java.util.UUID.fromString(pingId);}catch(Exception e){return;}
        if(response.isEmpty())return;
        ContentValues v=new ContentValues();v.put("state","RESPONDED");v.put("response",response);v.put("updated",System.currentTimeMillis());
        // The match on session and direction OUT means a connection can only answer pings this
        // device sent in that same session; the current state is not checked.
        dbHelper.getWritableDatabase().update("trusted_pings",v,"ping_id=? AND session_id=? AND direction='OUT'",new String[]{pingId,sessionId});
    }

    public void handleSafetyMessage(String sessionId,JSONObject body){
        try{
            String safetyId=body.getString("safetyId"),type=body.getString("type");
            long now=System.currentTimeMillis(),started=body.getLong("started"),ends=body.getLong("ends"),interval=body.getLong("interval"),lastCheckin=body.getLong("lastCheckin");
            boolean validId;try{java.util.UUID.fromString(safetyId);validId=true;}catch(Exception e){validId=false;}
            // Requires the safety permission, an accepted connection and one of the three message
            // types. started may be at most 5 minutes in the future, the session may last at most
            // 12 hours, the interval must be 5 minutes to 12 hours, and lastCheckin must fall
            // between started and now plus 5 minutes. Example: an interval of 60000 ms is refused.
            if(!validId||!hasPermission(sessionId,"safety")||!isAccepted(sessionId)||(!"SAFETY_START".equals(type)&&!"SAFETY_UPDATE".equals(type)&&!"SAFETY_END".equals(type))||started>now+5*60_000L||ends<started||ends-started>12*60*60_000L||interval<5*60_000L||interval>12*60*60_000L||lastCheckin<started||lastCheckin>now+5*60_000L)return;
            boolean item=body.optBoolean("shareItem"),last=body.optBoolean("shareLast"),amount=body.optBoolean("shareAmount");
            String detail=truncate(MAX_FIELD,body.optString("detail"));
            // Detail text is kept only if at least one share flag is set, so nothing is stored
            // that the sender did not choose to share.
            if (!item&&!last&&!amount)detail="";
            // The incoming session is stored as direction IN; SAFETY_END stores ENDED and both
            // other types store ACTIVE, with the status reduced to one of the two allowed values.
            saveSafetySession(new SafetySession(safetyId,sessionId,"IN","SAFETY_END".equals(type)?"ENDED":"ACTIVE",started,ends,interval,lastCheckin,sanitizeStatus(body.optString("status")),item,last,amount,detail));
        }catch(Exception ignored){}
    }

    public void checkin(String safetyId,String status){
        SafetySession safety=findSafetySession(safetyId);
        // Only this device's active, unexpired safety sessions accept a check-in.
        if(safety==null||!"OUT".equals(safety.direction)||!"ACTIVE".equals(safety.state)||safety.ends<System.currentTimeMillis())return;
        // The shared detail is rebuilt from the current item record at each check-in, using the
        // share flags saved on the session.
        ContentValues v=new ContentValues();v.put("last_checkin",System.currentTimeMillis());v.put("status_text",sanitizeStatus(status));v.put("shared_detail",buildShareText(safety.sessionId,safety.shareItem,safety.shareLast,safety.shareAmount));v.put("updated",System.currentTimeMillis());
        dbHelper.getWritableDatabase().update("safety_sessions",v,"safety_id=?",new String[]{safetyId});
        // The SAFETY_UPDATE message is built from the row as re-read, so it carries the new
        // check-in time and status.
        logSafetyEvent(findSafetySession(safetyId),"SAFETY_UPDATE");
    }

    public ReferenceHolder findTrustedPing(String pingId){
        try(Cursor c=dbHelper.getReadableDatabase().rawQuery("SELECT ping_id,session_id,direction,state,response,created,expires FROM trusted_pings WHERE ping_id=?",new String[]{pingId})){
            return c.moveToFirst()?new ReferenceHolder(c):null;
        }
    }

    public ArrayList<ReferenceHolder> listTrustedPings(String sessionId){
        // Expiry runs first so the states listed are current at the time of the call.
        expireStale();
        ArrayList<ReferenceHolder> list=new ArrayList<>();
        // Pings are returned newest first, both directions together.
        try(Cursor c=dbHelper.getReadableDatabase().rawQuery("SELECT ping_id,session_id,direction,state,response,created,expires FROM trusted_pings WHERE session_id=? ORDER BY created DESC",new String[]{sessionId})){
            while(c.moveToNext())list.add(new ReferenceHolder(c));
        }
        return list;
    }

    public SafetySession findSafetySession(String safetyId){
        try(Cursor c=dbHelper.getReadableDatabase().rawQuery("SELECT safety_id,session_id,direction,state,started,ends,interval_ms,last_checkin,status_text,share_item,share_last_log,share_amount,shared_detail FROM safety_sessions WHERE safety_id=?",new String[]{safetyId})){
            return c.moveToFirst()?new SafetySession(c):null;
        }
    }

    public ArrayList<SafetySession> listSafetySessions(String sessionId){
        // Like listTrustedPings, this sweeps stale rows before reading and returns the newest
        // first.
        expireStale();
        ArrayList<SafetySession> list=new ArrayList<>();
        try(Cursor c=dbHelper.getReadableDatabase().rawQuery("SELECT safety_id,session_id,direction,state,started,ends,interval_ms,last_checkin,status_text,share_item,share_last_log,share_amount,shared_detail FROM safety_sessions WHERE session_id=? ORDER BY started DESC",new String[]{sessionId})){
            while(c.moveToNext())list.add(new SafetySession(c));
        }
        return list;
    }

    /**
     * Arms the Trusted Circle sync alarm, whose pass posts each saved session's check-in once its
     * interval is due. A session that was not saved is not scheduled.
     */
    public void scheduleCheckIns(String safetyId){
        if(findSafetySession(safetyId)!=null)TrustedCircleNotifier.scheduleSyncAlarm(dbHelper.context);
    }

    public void saveSafetySession(SafetySession safety){
        // Booleans are stored as 1 or 0 and the detail is cut to MAX_FIELD characters here as
        // well, whatever the caller passed.
        ContentValues v=new ContentValues();v.put("safety_id",safety.safetyId);v.put("session_id",safety.sessionId);v.put("direction",safety.direction);v.put("state",safety.state);v.put("started",safety.started);v.put("ends",safety.ends);v.put("interval_ms",safety.intervalMs);v.put("last_checkin",safety.lastCheckin);v.put("status_text",safety.statusText);v.put("share_item",safety.shareItem?1:0);v.put("share_last_log",safety.shareLast?1:0);v.put("share_amount",safety.shareAmount?1:0);v.put("shared_detail",truncate(MAX_FIELD,safety.detail));v.put("updated",System.currentTimeMillis());
        // CONFLICT_REPLACE makes this an upsert: a row that clashes on a unique key is replaced,
        // so repeated updates for one safety id overwrite it.
        dbHelper.getWritableDatabase().insertWithOnConflict("safety_sessions",null,v,SQLiteDatabase.CONFLICT_REPLACE);
    }

    public String buildShareText(String sessionId,boolean item,boolean last,boolean amount){
        ConnectedSession session=new FriendSessionStore(dbHelper).getSession(sessionId);
        // Nothing is shared when the connection is missing or not active, or when its item cannot
        // be found.
        if(session==null||!session.isActive())return "";
        ItemRecord record=dbHelper.findItem(session.itemId);
        if(record==null)return "";
        // A latestTime of 0 or less is read as "no log yet" and drives both the last-log and the
        // amount lines.
        long lastAt=record.latestTime;
        ArrayList<String> lines=new ArrayList<>();
        if(item)lines.add("Timer: "+truncate(80,record.name));
        // The time is formatted in the device's default locale with short date and time styles.
        if(last)lines.add(lastAt>0?"Last log: "+DateFormat.getDateTimeInstance(DateFormat.SHORT,DateFormat.SHORT).format(new Date(lastAt)):"Last log: none");
        if(amount){
            String formattedAmount=lastAt>0?TimeFormat.formatAmount(record.amountValue,record.amountUnit):"";
            lines.add(formattedAmount.isEmpty()?"Last amount: none":"Last amount: "+truncate(100,formattedAmount));
        }
        // Chosen lines are joined with newlines and the whole text capped at MAX_FIELD; for
        // example, only item and last set gives two lines, "Timer: ..." and "Last log: ...".
        return truncate(MAX_FIELD,TextUtils.join("\n",lines));
    }

    public TrustedPermissions getTrustedPermissions(String sessionId){
        // COALESCE fills NULL in the three later-added columns with their defaults (amounts and
        // notes on, vitals off); shared_logs, checkins and safety are read as stored.
        try(Cursor c=dbHelper.getReadableDatabase().rawQuery("SELECT shared_logs, COALESCE(include_amounts,1), COALESCE(include_notes,1), COALESCE(include_vitals,0), checkins, safety FROM trusted_permissions WHERE session_id=?",new String[]{sessionId})){
            // With no row, the defaults are all on except vitals, the same as hasPermission
            // assumes.
            return c.moveToFirst()?new TrustedPermissions(c.getInt(0)!=0,c.getInt(1)!=0,c.getInt(2)!=0,c.getInt(3)!=0,c.getInt(4)!=0,c.getInt(5)!=0):new TrustedPermissions(true,true,true,false,true,true);
        }
    }
}
