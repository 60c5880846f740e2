package callbacks;

public interface Supplier extends Producer, N7.a_2 {

    /**
     * The no-argument counterpart of Factory.get(first, second).
     */
    Object get();
}
