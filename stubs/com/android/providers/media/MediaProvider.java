// Stand-in for the device's media provider (authority "media"): lists, deletes, updates and inserts the audio and video files on the device's storage.
package com.android.providers.media;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each query walks the external storage directory: audio files by extension (mp3, m4a, wav, ogg,
 * flac) for audio URIs, video files (mp4, mkv, 3gp, webm) for video URIs, both for the files
 * table, .m3u files for the playlists, their listed audio files for a playlist's members. Tags come from MediaMetadataRetriever where it has them; otherwise the title is the file
 * name, the album the folder's name, the duration a WAV header's. Selections of comparisons
 * (= != <> < <= > >=, LIKE, IS [NOT] NULL) joined by AND, OR, NOT and parentheses are honoured,
 * with their arguments, and ORDER BY lists of "column [COLLATE NOCASE] [ASC|DESC]".
 * delete removes the files of the rows that its URI and selection name; update keeps the new values
 * of those rows for later queries; insert creates the file a row names (its _data, or its
 * relative_path and _display_name under the storage directory) and keeps its values. Each notifies
 * the URI's observers. call("create_delete_request") answers MediaStore.createDeleteRequest with the
 * system's confirmation: a PendingIntent of an activity intent (action CREATE_DELETE_REQUEST) whose
 * ClipData lists the URIs; confirmed, the listed rows are deleted through this provider. openFile
 * opens the file behind a row, one the storage holds or one inserted.
 */
public class MediaProvider extends ContentProvider {

    /**
     * Unlike the system media provider, which answers from a database that its scanner fills, this
     * walks the storage again on every call. Its ids are hashes of paths, and the values it keeps
     * live only as long as this provider object. Images and other non-media files are never
     * listed.
     */
    private static final List<String> AUDIO = Arrays.asList("mp3", "m4a", "wav", "ogg", "flac");
    private static final List<String> VIDEO = Arrays.asList("mp4", "mkv", "3gp", "webm");

    private static final String[] COLUMNS = {
            "_id", "title", "title_key", "artist", "artist_key", "artist_id", "album", "album_key",
            "album_id", "album_artist", "composer", "duration", "_data", "_display_name", "_size",
            "mime_type", "date_added", "date_modified", "track", "year", "bucket_display_name",
            "bucket_id", "is_music", "media_type"
    };

    /** The method MediaStore.createDeleteRequest calls, and the action of the confirmation it returns. */
    public static final String CREATE_DELETE_REQUEST = "create_delete_request";

    /** Each row's file, under a key that is no column. */
    private static final String FILE = "file";

    /** Values updated or inserted, by file path, laid over what the files give. */
    private final Map<String, ContentValues> kept = new HashMap<>();

    private int requests;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<Map<String, Object>> result = rows(uri, selection, selectionArgs);
        if (sortOrder != null && !sortOrder.trim().isEmpty()) result.sort(order(sortOrder));

        // A requested column that no row has, such as a misspelled one, comes back as null in
        // every row, where the system provider rejects unknown columns.
        String[] columns = projection != null ? projection : COLUMNS;
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Map<String, Object> row : result) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) values[i] = row.get(columns[i]);
            cursor.addRow(values);
        }
        return cursor;
    }

    /** The rows the URI and selection name, with the values kept for them. */
    private List<Map<String, Object>> rows(Uri uri, String selection, String[] selectionArgs) {
        List<String> segments = uri.getPathSegments();
        // A URI that names neither audio nor video, such as the files table, lists audio and video
        // files only, while the system files table also holds images and other files.
        boolean audio = !segments.contains("video");
        boolean video = !segments.contains("audio");
        List<Map<String, Object>> rows = new ArrayList<>();
        File root = Environment.getExternalStorageDirectory();
        int playlists = segments.indexOf("playlists");
        if (root != null && playlists >= 0) {
            // content://media/external/audio/playlists/12/members are the songs of playlist 12.
            playlists(root, segments.size() > playlists + 2 ? Long.valueOf(segments.get(playlists + 1)) : null, rows);
        } else if (root != null) {
            scan(root, audio, video, rows);
        }

        // content://media/external/audio/media/12 is one row.
        String last = uri.getLastPathSegment();
        Predicate<Map<String, Object>> filter = new Selection(selection, selectionArgs).parse();
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            String file = (String) row.get("_data");
            row.put(FILE, file);
            ContentValues values = kept.get(file);
            if (values != null) for (String key : values.keySet()) row.put(key, values.get(key));
            if (last != null && last.matches("\\d+") && !row.get("_id").equals(Long.parseLong(last))) continue;
            if (filter.test(row)) result.add(row);
        }
        return result;
    }

    @Override
    public String getType(Uri uri) {
        // The system provider gives the MIME type of an item or directory URI; this stub answers
        // null for every URI.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        refuseMembers(uri);
        String path = values.getAsString("_data");
        if (path == null) {
            String folder = values.getAsString("relative_path");
            File parent = new File(Environment.getExternalStorageDirectory(), folder == null ? "" : folder);
            path = new File(parent, values.getAsString("_display_name")).getPath();
        }
        File file = new File(path);
        try {
            file.getParentFile().mkdirs();
            file.createNewFile();
        } catch (IOException unwritable) {
            return null;
        }
        kept.computeIfAbsent(path, p -> new ContentValues()).putAll(values);
        Uri row = ContentUris.withAppendedId(uri, positiveHash(path));
        getContext().getContentResolver().notifyChange(row, null);
        return row;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<String> files = new ArrayList<>(kept.keySet());
        for (Map<String, Object> row : rows(uri, null, null)) files.add((String) row.get(FILE));
        for (String file : files) {
            if (positiveHash(file) == ContentUris.parseId(uri)) {
                return ParcelFileDescriptor.open(new File(file), ParcelFileDescriptor.parseMode(mode));
            }
        }
        throw new FileNotFoundException("No row " + uri);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        refuseMembers(uri);
        int deleted = 0;
        for (Map<String, Object> row : rows(uri, selection, selectionArgs)) {
            String file = (String) row.get(FILE);
            if (new File(file).delete()) {
                kept.remove(file);
                deleted++;
            }
        }
        if (deleted > 0) getContext().getContentResolver().notifyChange(uri, null);
        return deleted;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        refuseMembers(uri);
        List<Map<String, Object>> rows = rows(uri, selection, selectionArgs);
        for (Map<String, Object> row : rows) {
            kept.computeIfAbsent((String) row.get(FILE), p -> new ContentValues()).putAll(values);
        }
        if (!rows.isEmpty()) getContext().getContentResolver().notifyChange(uri, null);
        return rows.size();
    }

    /** A playlist's members are lines of its .m3u file, not files of their own to change. */
    private static void refuseMembers(Uri uri) {
        // The system provider lets the deprecated playlist members API insert, move and remove
        // members; this stub throws UnsupportedOperationException for every members URI on insert,
        // update and delete.
        if (uri.getPathSegments().contains("members")) {
            throw new UnsupportedOperationException("Playlist members are not changed here: " + uri);
        }
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Methods other than create_delete_request fall to ContentProvider.call, which returns
        // null, while the system provider answers many more methods.
        if (!CREATE_DELETE_REQUEST.equals(method)) return super.call(method, arg, extras);
        Intent confirm = new Intent(CREATE_DELETE_REQUEST);
        confirm.setClipData(extras.getParcelable("clip_data", ClipData.class));
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getActivity(getContext(), requests++, confirm,
                PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    private static void scan(File dir, boolean audio, boolean video, List<Map<String, Object>> rows) {
        File[] files = dir.listFiles();
        if (files == null) return;
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                scan(file, audio, video, rows);
                continue;
            }
            String name = file.getName();
            String extension = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
            boolean isAudio = AUDIO.contains(extension);
            if ((isAudio && audio) || (VIDEO.contains(extension) && video)) rows.add(row(file, extension, isAudio));
        }
    }

    /** The .m3u files as playlists or, for playlistId, that playlist's existing audio files in order. */
    private static void playlists(File dir, Long playlistId, List<Map<String, Object>> rows) {
        File[] files = dir.listFiles();
        if (files == null) return;
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName();
            if (file.isDirectory()) {
                playlists(file, playlistId, rows);
            } else if (name.toLowerCase(Locale.ROOT).endsWith(".m3u")) {
                long id = positiveHash(file.getPath());
                if (playlistId == null) {
                    Map<String, Object> row = new HashMap<>();
                    row.put("_id", id);
                    row.put("name", name.substring(0, name.length() - 4));
                    row.put("_data", file.getPath());
                    rows.add(row);
                } else if (id == playlistId) {
                    members(file, id, rows);
                }
            }
        }
    }

    private static void members(File playlist, long playlistId, List<Map<String, Object>> rows) {
        List<String> lines;
        try {
            lines = Files.readAllLines(playlist.toPath());
        } catch (IOException unreadable) {
            return;
        }
        for (String line : lines) {
            String path = line.trim();
            if (path.isEmpty() || path.startsWith("#")) continue;
            File song = (new File(path).isAbsolute() ? new File(path) : new File(playlist.getParentFile(), path))
                    .toPath().normalize().toFile();
            String name = song.getName();
            String extension = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
            if (!song.isFile() || !AUDIO.contains(extension)) continue;
            Map<String, Object> row = row(song, extension, true);
            row.put("audio_id", row.get("_id"));
            row.put("playlist_id", playlistId);
            row.put("play_order", (long) rows.size());
            rows.add(row);
        }
    }

    private static Map<String, Object> row(File file, String extension, boolean isAudio) {
        String name = file.getName();
        String folder = file.getParentFile().getName();
        String title = name.substring(0, name.length() - extension.length() - 1);
        String artist = MediaStore.UNKNOWN_STRING;
        String album = folder;
        String albumArtist = null;
        String composer = null;
        long duration = extension.equals("wav") ? wavDuration(file) : 0;
        long track = 0;
        long year = 0;

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getPath());
            title = orElse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE), title);
            artist = orElse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST), artist);
            album = orElse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM), album);
            albumArtist = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUMARTIST);
            composer = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_COMPOSER);
            duration = number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION), duration);
            track = number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CD_TRACK_NUMBER), track);
            year = number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_YEAR), year);
        } catch (RuntimeException unreadable) {
            // No tags: the names above stand.
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
            }
        }

        Map<String, Object> row = new HashMap<>();
        row.put("_id", positiveHash(file.getPath()));
        row.put("title", title);
        row.put("title_key", title.toLowerCase(Locale.ROOT));
        row.put("artist", artist);
        row.put("artist_key", artist.toLowerCase(Locale.ROOT));
        row.put("artist_id", positiveHash(artist));
        row.put("album", album);
        row.put("album_key", album.toLowerCase(Locale.ROOT));
        row.put("album_id", positiveHash(album));
        row.put("album_artist", albumArtist);
        row.put("composer", composer);
        row.put("duration", duration);
        row.put("_data", file.getPath());
        row.put("_display_name", file.getName());
        row.put("_size", file.length());
        row.put("mime_type", (isAudio ? "audio/" : "video/") + (extension.equals("mp3") ? "mpeg" : extension));
        // The store has no creation time of a file either: both dates are its last change, in seconds.
        row.put("date_added", file.lastModified() / 1000);
        row.put("date_modified", file.lastModified() / 1000);
        row.put("track", track);
        row.put("year", year);
        row.put("bucket_display_name", folder);
        row.put("bucket_id", positiveHash(file.getParent()));
        row.put("is_music", isAudio ? 1L : 0L);
        row.put("media_type", isAudio ? 2L : 3L);
        return row;
    }

    private static String orElse(String value, String fallback) {
        return value == null || value.isEmpty() ? fallback : value;
    }

    /** The leading number of text ("3/12" gives 3), or fallback. */
    private static long number(String text, long fallback) {
        Matcher m = text == null ? null : Pattern.compile("^\\s*(\\d+)").matcher(text);
        return m != null && m.find() ? Long.parseLong(m.group(1)) : fallback;
    }

    /**
     * Ids are the String hash kept to 31 bits plus one, so the path "a" (hash 97) gives 98; the
     * system provider uses database row numbers, and two paths whose hashes are equal share one id
     * here.
     */
    private static long positiveHash(String text) {
        return (text.hashCode() & 0x7fffffffL) + 1;
    }

    /** Length of a PCM WAV file from its header: data bytes over bytes per second, in ms. */
    private static long wavDuration(File file) {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            byte[] header = new byte[12];
            in.readFully(header);
            long byteRate = 0;
            byte[] chunk = new byte[8];
            while (in.read(chunk) == 8) {
                String id = new String(chunk, 0, 4, "US-ASCII");
                long size = littleEndian(chunk, 4);
                if (id.equals("fmt ")) {
                    byte[] fmt = new byte[16];
                    in.readFully(fmt);
                    byteRate = littleEndian(fmt, 8);
                    in.seek(in.getFilePointer() + size - 16);
                } else if (id.equals("data")) {
                    return byteRate == 0 ? 0 : size * 1000 / byteRate;
                } else {
                    in.seek(in.getFilePointer() + size);
                }
            }
        } catch (IOException | RuntimeException unreadable) {
            // Not a WAV file after all.
        }
        return 0;
    }

    private static long littleEndian(byte[] bytes, int offset) {
        return (bytes[offset] & 0xffL) | (bytes[offset + 1] & 0xffL) << 8
                | (bytes[offset + 2] & 0xffL) << 16 | (bytes[offset + 3] & 0xffL) << 24;
    }

    /** ORDER BY: "title COLLATE NOCASE, date_added DESC". Nulls first, then numbers, then text. */
    private static Comparator<Map<String, Object>> order(String sortOrder) {
        Comparator<Map<String, Object>> comparator = (a, b) -> 0;
        for (String term : sortOrder.split(",")) {
            String[] words = term.trim().split("\\s+");
            String column = words[0];
            boolean nocase = term.toUpperCase(Locale.ROOT).contains("COLLATE NOCASE");
            boolean desc = words[words.length - 1].equalsIgnoreCase("DESC");
            Comparator<Map<String, Object>> byColumn = (a, b) -> compare(a.get(column), b.get(column), nocase);
            comparator = comparator.thenComparing(desc ? byColumn.reversed() : byColumn);
        }
        return comparator;
    }

    private static int compare(Object a, Object b, boolean nocase) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Number || b instanceof Number) return a instanceof Number ? -1 : 1;
        return nocase ? a.toString().compareToIgnoreCase(b.toString()) : a.toString().compareTo(b.toString());
    }

    /** A WHERE clause turned into a test of a row; a null or blank clause passes every row. */
    private static final class Selection {
        private static final Pattern TOKEN = Pattern.compile(
                "\\s*('(?:[^']|'')*'|\\?|-?\\d+(?:\\.\\d+)?|[A-Za-z_][A-Za-z0-9_.]*|<=|>=|!=|<>|==|=|<|>|\\(|\\))");
        private final List<String> tokens = new ArrayList<>();
        private final String[] args;
        private int next;
        private int nextArg;

        Selection(String selection, String[] args) {
            this.args = args == null ? new String[0] : args;
            String text = selection == null ? "" : selection.trim();
            Matcher m = TOKEN.matcher(text);
            int end = 0;
            while (end < text.length() && m.find(end) && m.start() == end) {
                tokens.add(m.group(1));
                end = m.end();
            }
            // Text that the token pattern cannot read throws IllegalArgumentException here, and so
            // do tokens left over after parse, where the system provider hands the whole clause to
            // SQLite.
            if (!text.substring(end).trim().isEmpty()) {
                throw new IllegalArgumentException("Unsupported selection: " + selection);
            }
        }

        Predicate<Map<String, Object>> parse() {
            if (tokens.isEmpty()) return row -> true;
            Predicate<Map<String, Object>> result = or();
            if (next != tokens.size()) throw new IllegalArgumentException("Unsupported selection near " + peek());
            return result;
        }

        private Predicate<Map<String, Object>> or() {
            Predicate<Map<String, Object>> left = and();
            while (accept("OR")) left = left.or(and());
            return left;
        }

        private Predicate<Map<String, Object>> and() {
            Predicate<Map<String, Object>> left = not();
            while (accept("AND")) left = left.and(not());
            return left;
        }

        private Predicate<Map<String, Object>> not() {
            if (accept("NOT")) return not().negate();
            if (accept("(")) {
                Predicate<Map<String, Object>> inner = or();
                expect(")");
                return inner;
            }
            return comparison();
        }

        private Predicate<Map<String, Object>> comparison() {
            Function<Map<String, Object>, Object> left = operand();
            if (accept("IS")) {
                boolean negated = accept("NOT");
                expect("NULL");
                return row -> (left.apply(row) == null) != negated;
            }
            boolean negated = accept("NOT");
            if (accept("LIKE")) {
                Function<Map<String, Object>, Object> pattern = operand();
                return row -> {
                    Object value = left.apply(row);
                    Object like = pattern.apply(row);
                    return value != null && like != null && likeRegex(like.toString()).matcher(value.toString()).matches() != negated;
                };
            }
            String op = tokens.get(next++);
            Function<Map<String, Object>, Object> right = operand();
            return row -> {
                Object a = left.apply(row);
                Object b = right.apply(row);
                if (a == null || b == null) return false;
                int c = compareValues(a, b);
                switch (op) {
                    case "=": case "==": return c == 0;
                    case "!=": case "<>": return c != 0;
                    case "<": return c < 0;
                    case "<=": return c <= 0;
                    case ">": return c > 0;
                    case ">=": return c >= 0;
                    default: throw new IllegalArgumentException("Unsupported operator " + op);
                }
            };
        }

        private Function<Map<String, Object>, Object> operand() {
            String token = tokens.get(next++);
            if (token.equals("?")) {
                String arg = args[nextArg++];
                return row -> arg;
            }
            if (token.startsWith("'")) {
                String text = token.substring(1, token.length() - 1).replace("''", "'");
                return row -> text;
            }
            if (token.matches("-?\\d+(\\.\\d+)?")) {
                Double number = Double.valueOf(token);
                return row -> number;
            }
            if (token.equalsIgnoreCase("NULL")) return row -> null;
            return row -> row.get(token);
        }

        /** Numbers compare as numbers, also against text that reads as one; other values as text. */
        private static int compareValues(Object a, Object b) {
            Double x = asNumber(a);
            Double y = asNumber(b);
            if (x != null && y != null && (a instanceof Number || b instanceof Number)) return Double.compare(x, y);
            return a.toString().compareTo(b.toString());
        }

        private static Double asNumber(Object value) {
            if (value instanceof Number) return ((Number) value).doubleValue();
            try {
                return Double.valueOf(value.toString().trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }

        /** LIKE: % any run, _ any one character, letters in either case. */
        private static Pattern likeRegex(String like) {
            StringBuilder regex = new StringBuilder();
            for (char ch : like.toCharArray()) {
                if (ch == '%') regex.append(".*");
                else if (ch == '_') regex.append('.');
                else regex.append(Pattern.quote(String.valueOf(ch)));
            }
            return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
        }

        private boolean accept(String word) {
            if (next < tokens.size() && tokens.get(next).equalsIgnoreCase(word)) {
                next++;
                return true;
            }
            return false;
        }

        private void expect(String word) {
            if (!accept(word)) throw new IllegalArgumentException("Expected " + word + " near " + peek());
        }

        private String peek() {
            return next < tokens.size() ? tokens.get(next) : "the end";
        }
    }
}
