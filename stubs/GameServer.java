// Plain stand-in for the game's server (not the real one): serves one farm from a text file
// over the client's DataStream protocol; state lives in memory only.
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;

/**
 * main loads the text file given as the second argument, where each line's first word picks a
 * record (account, player, plot, animal, item, lead, mail, notice), into the fields, then accepts
 * clients on loopback at the port given as the first argument, one thread each. Every thread reads
 * a command byte and runs handle while holding the server's lock, so all clients read and change
 * one shared farm, and it flushes the reply after each command. Replies begin with a tag byte: 1
 * is the login data, 2 a message, 3 a farm snapshot, 4 an item count, 5 mail, 6 a notice and 7 a
 * registration confirmation. An unknown command or a failed read closes that connection, and
 * nothing is written back to the file.
 */
public class GameServer {
    final Map<String, String> accounts = new LinkedHashMap<>();
    int owner, bal0, bal1, bal2, energy, mood;
    String hotline = "", name = "";
    final List<int[]> plots = new ArrayList<>();   // stage, weeds, pests, needsWater, moisture, sick
    final List<int[]> animals = new ArrayList<>(); // id, type, hungry
    final Map<Integer, Integer> counts = new LinkedHashMap<>();
    final Map<Integer, String> names = new LinkedHashMap<>();
    final Map<Integer, String> leads = new LinkedHashMap<>();
    final Map<Integer, String> mails = new LinkedHashMap<>();
    final List<String> notices = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        GameServer s = new GameServer();
        s.load(Path.of(args[1]));
        ServerSocket ss = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getByName("127.0.0.1"));
        while (true) {
            Socket c = ss.accept();
            new Thread(() -> s.serve(c)).start();
        }
    }

    void load(Path p) throws IOException {
        for (String line : Files.readAllLines(p)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String k = line.split(" ", 2)[0];
            String[] f;
            switch (k) {
                case "account" -> { f = line.split(" ", 3); accounts.put(f[1], f[2]); }
                case "player" -> {
                    f = line.split(" ", 9);
                    owner = i(f[1]); bal0 = i(f[2]); bal1 = i(f[3]); bal2 = i(f[4]);
                    energy = i(f[5]); mood = i(f[6]); hotline = f[7]; name = f[8];
                }
                case "plot" -> { f = line.split(" ", 7); plots.add(new int[]{i(f[1]), i(f[2]), i(f[3]), i(f[4]), i(f[5]), i(f[6])}); }
                case "animal" -> { f = line.split(" ", 4); animals.add(new int[]{i(f[1]), i(f[2]), i(f[3])}); }
                case "item" -> { f = line.split(" ", 4); counts.put(i(f[1]), i(f[2])); names.put(i(f[1]), f[3]); }
                case "lead" -> { f = line.split(" ", 3); leads.put(i(f[1]), f[2]); }
                case "mail" -> { f = line.split(" ", 3); mails.put(i(f[1]), f[2]); }
                case "notice" -> notices.add(line.split(" ", 2)[1]);
            }
        }
    }

    static int i(String s) { return Integer.parseInt(s.trim()); }

    static void log(String s) { System.out.println(s); System.out.flush(); }

    void serve(Socket c) {
        try (c; DataInputStream in = new DataInputStream(new BufferedInputStream(c.getInputStream()));
             DataOutputStream out = new DataOutputStream(new BufferedOutputStream(c.getOutputStream()))) {
            while (true) {
                byte cmd = in.readByte();
                synchronized (this) { handle(cmd, in, out); }
                out.flush();
            }
        } catch (IOException e) { }
    }

    void handle(byte cmd, DataInputStream in, DataOutputStream out) throws IOException {
        switch (cmd) {
            case 1 -> {
                in.readInt(); String acc = in.readUTF(), pw = in.readUTF(); in.readUTF();
                log("login " + acc);
                if (!pw.equals(accounts.get(acc))) { msg(out, "Sai tài khoản hoặc mật khẩu"); return; }
                out.writeByte(1); out.writeUTF(name); out.writeInt(owner);
                out.writeInt(bal0); out.writeInt(bal1); out.writeInt(bal2);
                out.writeByte(energy); out.writeByte(mood); out.writeUTF(hotline);
                farm(out);
                for (var m : mails.entrySet()) { out.writeByte(5); out.writeInt(m.getKey()); out.writeUTF(m.getValue()); }
                for (String n : notices) { out.writeByte(6); out.writeUTF(n); }
            }
            case 2 -> {
                String acc = in.readUTF(), pw = in.readUTF();
                log("register " + acc);
                if (accounts.containsKey(acc)) { msg(out, "Tài khoản đã tồn tại"); return; }
                accounts.put(acc, pw);
                out.writeByte(7); out.writeUTF("Đăng ký thành công");
            }
            case 3 -> {
                String acc = in.readUTF(), phone = in.readUTF();
                log("forgot " + acc + " " + phone);
                msg(out, accounts.containsKey(acc) ? "Mật khẩu mới đã gửi tới số " + phone : "Tài khoản không tồn tại");
            }
            case 4 -> { int id = in.readInt(); log("packet " + id + " " + in.readUTF()); }
            case 5 -> log("event " + in.readInt());
            case 6 -> {
                int o = in.readInt(), t = in.readInt(), item = in.readInt();
                log("use " + o + " " + t + " " + item);
                int n = counts.getOrDefault(item, 0);
                if (n <= 0) { msg(out, "Hết vật phẩm"); used(out, item, 0); return; }
                counts.put(item, --n);
                if (item >= 116 && item <= 118) for (int[] a : animals) if (a[0] == t) a[2] = 0;
                int[] p = t >= 0 && t < plots.size() ? plots.get(t) : new int[6];
                if (item == 100) { p[3] = 0; p[4] = 100; }
                if (item == 123) p[2] = 0;
                if (item == 124) p[1] = 0;
                if (item == 125) p[5] = 0;
                used(out, item, n);
                farm(out);
            }
            case 7 -> {
                int o = in.readInt(), t = in.readInt();
                log("harvest " + o + " " + t);
                if (t >= 0 && t < plots.size() && plots.get(t)[0] == 5) { plots.get(t)[0] = 0; bal0 += 10; }
                farm(out);
            }
            case 8 -> {
                int o = in.readInt(), id = in.readInt();
                log("collect " + o + " " + id);
                msg(out, animals.stream().anyMatch(a -> a[0] == id) ? "Đã thu sản phẩm" : "Không có con vật này");
                farm(out);
            }
            case 9 -> {
                int o = in.readInt(), item = in.readInt();
                log("useitem " + o + " " + item);
                int n = counts.getOrDefault(item, 0);
                if (n <= 0) { msg(out, "Hết vật phẩm"); return; }
                counts.put(item, --n);
                used(out, item, n);
                farm(out);
            }
            case 10 -> {
                int o = in.readInt(), type = in.readInt();
                log("sell " + o + " " + type);
                int sold = animals.size();
                animals.removeIf(a -> type == -1 || a[1] == type);
                sold -= animals.size();
                bal0 += 5 * sold;
                msg(out, "Đã bán " + sold + " con");
                farm(out);
            }
            case -23 -> { log("refresh"); farm(out); }
            default -> throw new EOFException();
        }
    }

    static void msg(DataOutputStream out, String s) throws IOException { out.writeByte(2); out.writeUTF(s); }

    static void used(DataOutputStream out, int item, int n) throws IOException { out.writeByte(4); out.writeInt(item); out.writeInt(n); }

    void farm(DataOutputStream out) throws IOException {
        out.writeByte(3);
        out.writeInt(plots.size());
        for (int[] p : plots) {
            out.writeByte(p[0]); out.writeBoolean(p[1] != 0); out.writeBoolean(p[2] != 0);
            out.writeBoolean(p[3] != 0); out.writeByte(p[4]); out.writeBoolean(p[5] != 0);
        }
        out.writeInt(animals.size());
        for (int[] a : animals) { out.writeInt(a[0]); out.writeByte(a[1]); out.writeBoolean(a[2] != 0); }
        out.writeInt(counts.size());
        for (var e : counts.entrySet()) { out.writeInt(e.getKey()); out.writeUTF(names.get(e.getKey())); out.writeInt(e.getValue()); }
        out.writeInt(leads.size());
        for (var e : leads.entrySet()) { out.writeInt(e.getKey()); out.writeUTF(e.getValue()); }
    }
}
