/*
 * Checks identifier numbering and observer notification. JUnit builds a new instance, and so a new
 * document, for each test.
 */
package modelo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class DocumentoRequisitosTest {

    DocumentoRequisitos documento = new DocumentoRequisitos();

    Participante participante(String identificacion) {
        Participante p = new Participante();
        p.setIdentificacion(identificacion);
        return p;
    }

    @Test
    void elSiguienteIdentificadorPasaDelMayorEnUso() {
        assertEquals("0001", documento.getNuevoIdentificadorParticipante());
        documento.addParticipante(participante("STK-0001"));
        documento.addParticipante(participante("STK-0002"));
        // After 0001 is removed only 0002 remains. Counting the list would give 0002 again, while
        // taking one past the highest gives 0003.
        documento.removeParticipante("STK-0001");
        assertEquals("0003", documento.getNuevoIdentificadorParticipante());
    }

    @Test
    void anadirYQuitarAvisanALosObservadores() {
        List<String> avisos = new ArrayList<>();
        // Records the list size at each notification, which shows that it comes after the change:
        // 1 after the add, 0 after the remove.
        documento.addObserver((o, arg) -> avisos.add(documento.getParticipante().size() + ""));
        documento.addParticipante(participante("STK-0001"));
        documento.removeParticipante("STK-0001");
        assertEquals(List.of("1", "0"), avisos);
    }
}
