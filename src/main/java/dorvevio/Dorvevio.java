package dorvevio;

public class Dorvevio {

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        Sesion.main(args);
    }
    
}
