package unnamed;

public interface Task2 extends Command<Object> {
}
