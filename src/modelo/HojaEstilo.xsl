<?xml version="1.0" encoding="UTF-8"?>
<!-- Turns resultado.xml, written by DocumentoRequisitos.toXML, into the HTML that jfHome shows. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
    <xsl:output method="html" encoding="UTF-8"/>

    <xsl:template match="/documentoRequisitos">
        <html>
            <body>
                <h1>Documento de requisitos del sistema</h1>
                <h2>Organizaciones</h2>
                <xsl:apply-templates select="organizacion"/>
                <h2>Participantes</h2>
                <xsl:apply-templates select="participante"/>
                <h2>Reuniones</h2>
                <xsl:apply-templates select="reunion"/>
                <h2>Objetivos</h2>
                <xsl:apply-templates select="objetivo"/>
                <h2>Actores</h2>
                <xsl:apply-templates select="actor"/>
                <h2>Requisitos de información</h2>
                <xsl:apply-templates select="requisitoInformacion"/>
                <h2>Requisitos de restricción</h2>
                <xsl:apply-templates select="requisitoRestriccion"/>
                <h2>Casos de uso</h2>
                <xsl:apply-templates select="casoUso"/>
                <h2>Requisitos funcionales</h2>
                <xsl:apply-templates select="requisitoFuncional"/>
                <h2>Requisitos no funcionales</h2>
                <xsl:apply-templates select="requisitoNoFuncional"/>
            </body>
        </html>
    </xsl:template>

    <xsl:template match="*">
        <p><b><xsl:value-of select="identificacion"/></b>: <xsl:value-of select="nombre"/></p>
    </xsl:template>

    <xsl:template match="participante">
        <p>
            <b><xsl:value-of select="identificacion"/></b>: <xsl:value-of select="nombre"/><br/>
            Versión: <xsl:value-of select="version"/><br/>
            Fecha: <xsl:value-of select="concat(substring(fecha, 9, 2), '/', substring(fecha, 6, 2), '/', substring(fecha, 1, 4))"/><br/>
            Rol: <xsl:value-of select="rol"/><br/>
            Organización: <xsl:value-of select="organizacion/nombre"/><br/>
            Tipo: <xsl:if test="esCliente = 'true'">cliente </xsl:if>
            <xsl:if test="esDesarrollador = 'true'">desarrollador </xsl:if>
            <xsl:if test="esUsuario = 'true'">usuario</xsl:if><br/>
            Comentario: <xsl:value-of select="comentario"/>
        </p>
    </xsl:template>

    <xsl:template match="casoUso">
        <p><b><xsl:value-of select="identificacion"/></b>: <xsl:value-of select="nombre"/></p>
        <ul>
            <xsl:for-each select="paso">
                <li>
                    <b><xsl:value-of select="identificacion"/></b>: <xsl:value-of select="nombre"/>
                    <ul>
                        <xsl:for-each select="excepcion">
                            <li><b><xsl:value-of select="identificacion"/></b>: <xsl:value-of select="nombre"/></li>
                        </xsl:for-each>
                    </ul>
                </li>
            </xsl:for-each>
        </ul>
    </xsl:template>
</xsl:stylesheet>
