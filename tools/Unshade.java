// Build helper, run as a single-file Java program:  java tools/Unshade.java in.jar out.jar
// kotlin-maven-plugin runs the plain kotlin-compiler, while Maven Central's kotlin-parcelize-compiler is built for
// kotlin-compiler-embeddable, which relocates com.intellij to org.jetbrains.kotlin.com.intellij. This copies the jar
// with that relocation undone in every class file's constant pool, so the plugin loads into the plain compiler.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.zip.*;

public class Unshade {
  static final String[][] MAP = {{"org/jetbrains/kotlin/com/intellij/", "com/intellij/"},
      {"org.jetbrains.kotlin.com.intellij.", "com.intellij."}};

  public static void main(String[] args) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
         ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        byte[] data = in.readAllBytes();
        out.putNextEntry(new ZipEntry(e.getName()));
        out.write(e.getName().endsWith(".class") ? rewrite(data) : data);
        out.closeEntry();
      }
    }
  }

  // Copies the class file, replacing the text of each CONSTANT_Utf8 entry; other entries are copied as they are.
  static byte[] rewrite(byte[] b) throws IOException {
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    DataOutputStream out = new DataOutputStream(buf);
    out.writeInt(in.readInt());
    out.writeInt(in.readInt());
    int count = in.readUnsignedShort();
    out.writeShort(count);
    for (int i = 1; i < count; i++) {
      int tag = in.readUnsignedByte();
      out.writeByte(tag);
      switch (tag) {
        case 1:
          String s = in.readUTF();
          for (String[] m : MAP) s = s.replace(m[0], m[1]);
          out.writeUTF(s);
          break;
        case 5: case 6: out.write(in.readNBytes(8)); i++; break; // long, double: two slots
        case 7: case 8: case 16: case 19: case 20: out.write(in.readNBytes(2)); break;
        case 15: out.write(in.readNBytes(3)); break;
        default: out.write(in.readNBytes(4)); // 3, 4, 9, 10, 11, 12, 17, 18
      }
    }
    out.write(in.readAllBytes());
    return buf.toByteArray();
  }
}
