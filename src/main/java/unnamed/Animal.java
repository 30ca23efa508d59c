/*
 * A farm animal as the server reports it, placed by FarmData and possibly carrying a text bubble.
 */
package unnamed;

final class Animal extends Entity {
    int id;
    int type;
    boolean hungry;
    TextBubble bubble;
}
