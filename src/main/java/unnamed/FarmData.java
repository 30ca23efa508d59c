/*
 * Holds the farm state parsed from the last server reply: plots, animals and leading items, while
 * item counts go to Inventory. read builds new lists and swaps them in only at the end, so readers
 * keep the old lists until parsing succeeds. FarmView notices new plots by the identity of the
 * list.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/** The farm the server last sent. */
final class FarmData {
    static int ownerId;
    static Vector plots = new Vector();
    static Vector animals = new Vector();
    static Vector leadingItems = new Vector();

    /**
     * Order: an int plot count, then for each plot a byte stage, booleans for weeds, pests and
     * water, a byte moisture and a boolean sick; an int animal count with an int id, a byte type
     * and a boolean hungry for each; an int stack count with an int id, a UTF name and an int
     * quantity for each; an int leading count with an int and a UTF string for each. A failure
     * midway keeps the old lists but not the old item counts already set.
     */
    static void read(DataInputStream in) throws IOException {
        Vector newPlots = new Vector();
        for (int n = in.readInt(); n > 0; --n) {
            Plot plot = new Plot();
            plot.stage = in.readByte();
            plot.hasWeeds = in.readBoolean();
            plot.hasPests = in.readBoolean();
            plot.needsWater = in.readBoolean();
            plot.moisture = in.readByte();
            plot.sick = in.readBoolean();
            newPlots.addElement(plot);
        }
        Vector newAnimals = new Vector();
        int count = in.readInt();
        for (int i = 0; i < count; ++i) {
            Animal animal = new Animal();
            animal.id = in.readInt();
            animal.type = in.readByte();
            animal.hungry = in.readBoolean();
            // Spreads animals evenly: width 240 with 3 animals gives x 60, 120 and 180, three line
            // heights above the soft-key bar.
            animal.x = (i + 1) * main.GameCanvas.width / (count + 1);
            animal.y = main.GameCanvas.softKeys[0].y - 3 * Metrics.lineHeight;
            // The bubble of the animal with the same id in the old list is carried over.
            for (int j = 0; j < animals.size(); ++j) {
                if (((Animal) animals.elementAt(j)).id == animal.id) {
                    animal.bubble = ((Animal) animals.elementAt(j)).bubble;
                }
            }
            newAnimals.addElement(animal);
        }
        for (int n = in.readInt(); n > 0; --n) {
            Inventory.set(in.readInt(), in.readUTF(), in.readInt());
        }
        Vector newLeading = new Vector();
        for (int n = in.readInt(); n > 0; --n) {
            newLeading.addElement(new Item(in.readInt(), in.readUTF()));
        }
        plots = newPlots;
        animals = newAnimals;
        leadingItems = newLeading;
    }
}
